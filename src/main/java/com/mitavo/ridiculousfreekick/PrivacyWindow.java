/*
 * Builds and shows the consent dialog. Each setter stores one value and returns this so the calls
 * chain, and Create builds the dialog from whatever was set. Both clickable spans and both buttons
 * forward to the single EventListener, so the listener, the text and valid span positions must all
 * be set before Create. The dialog cannot be cancelled by back or an outside tap, so only the two
 * buttons close it.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * 隐私协议弹窗：标题、协议文字（用户协议和隐私政策两段可点击）、退出和同意按钮
 */
public class PrivacyWindow {
    /**
     * One callback per user action: cancel and confirm come from the dialog buttons, agreement and
     * privacy from the two links inside the text.
     */
    public interface EventListener {
        void cancelClick();

        void ConfirmClick();

        void agreementClick();

        void privacyClick();
    }

    private String title;
    private String privacy;
    private String cancel;
    private String confirm;
    /**
     * Character offsets into the privacy text, start inclusive and end exclusive, as setSpan takes
     * them. For example, start 5 and end 13 mark eight characters, and both ends must lie within
     * the text.
     */
    private int agreementStart, agreementEnd;
    private int privacyStart, privacyEnd;
    private EventListener listener;

    public PrivacyWindow setTitle(String title) {
        this.title = title;
        return this;
    }

    public PrivacyWindow setPrivacy(String privacy) {
        this.privacy = privacy;
        return this;
    }

    public PrivacyWindow setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public PrivacyWindow setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public PrivacyWindow setAgreementPos(int start, int end) {
        agreementStart = start;
        agreementEnd = end;
        return this;
    }

    public PrivacyWindow setPrivacyPos(int start, int end) {
        privacyStart = start;
        privacyEnd = end;
        return this;
    }

    public PrivacyWindow setPrivacyEvent(EventListener listener) {
        this.listener = listener;
        return this;
    }

    public void Create(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.privacy_view, null, false);
        TextView content = view.findViewById(R.id.content);
        // The spans are laid over privacy unchanged, so the offsets must be counted in that same
        // string.
        SpannableString text = new SpannableString(privacy);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.agreementClick();
            }
        }, agreementStart, agreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.privacyClick();
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(text);
        // LinkMovementMethod makes the ClickableSpans react to taps; without it the text would
        // show but ignore clicks.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
        // user must answer with one of the buttons.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only notifies the listener; what quitting means is left entirely
                        // to it.
                        listener.cancelClick();
                    }
                })
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        listener.ConfirmClick();
                    }
                })
                .create();
        dialog.show();
    }
}
