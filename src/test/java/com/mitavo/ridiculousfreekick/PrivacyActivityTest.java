/*
 * Checks the consent screen under Robolectric: the dialog's texts and links on first launch, and
 * what agreeing or quitting stores in the Data preferences. It also checks that the next screen
 * opens only once the SDK init flag is set. A stored permit skips the dialog on later launches,
 * and LoginActivity is checked to record itself and open the game screen.
 */
package com.mitavo.ridiculousfreekick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * The preferences file the consent screen reads and writes. Robolectric gives each test a
     * fresh application, so a permit stored in one test does not carry over.
     */
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Data", Context.MODE_PRIVATE);
    }

    @Before
    public void setUp() {
        // The activity list is static and survives between tests, so it is emptied first.
        MainActivity.activities.clear();
    }

    /** Lets the app's SDK init answer, waits on PrivacyActivity's 100 ms polling, returns what it started. */
    private static Intent startedAfterPolling(PrivacyActivity activity) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // 400 ms spans four polling periods; the second idle runs whatever those polls posted.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsConsentDialogWithLinksToThePolicy() {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Title and button labels are checked by exact text.
        assertEquals("温馨提示", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("退出应用", dialog.getButton(Dialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("同意", dialog.getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        TextView content = dialog.findViewById(R.id.content);
        Spanned text = (Spanned) content.getText();
        // The content is the activity's msg unchanged, with spans added on top.
        assertEquals(activity.msg, text.toString());

        // Exactly two links in text order, the user agreement then the privacy policy, each span
        // covering exactly its bracketed title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"《 用户协议 》", "《 隐私政策 》"};
        for (int i = 0; i < links.length; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Each link must open a second dialog, distinct from the consent one. The StyleSpan
            // check shows its policy HTML was parsed into styled text rather than shown raw.
            links[i].onClick(content);
            Dialog policy = ShadowDialog.getLatestDialog();
            assertTrue(policy != dialog && policy.isShowing());
            CharSequence html = ((TextView) policy.findViewById(R.id.content)).getText();
            assertTrue(html.toString().contains("Last updated December, 1st 2021"));
            assertTrue(((Spanned) html).getSpans(0, html.length(), android.text.style.StyleSpan.class).length > 0);
            policy.dismiss();
        }
    }

    @Test
    public void agreeStoresConsentAndOpensLoginOnlyOnceInitialised() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The application's init reply has run by now, so isInit is true. It is then forced false
        // to hold the next screen back.
        assertTrue("the app's SDK init answered", Util.isInit);
        Util.isInit = false;
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Agreeing stores permit as true and closes the dialog.
        assertTrue(prefs().getBoolean("permit", false));
        assertFalse(dialog.isShowing());
        // While isInit is false, 400 ms of polling starts nothing.
        assertNull(startedAfterPolling(activity));

        // Once the flag is set, the next polling round opens LoginActivity, and the consent screen
        // sits in the list for the game screen to finish.
        Util.isInit = true;
        assertEquals(LoginActivity.class.getName(), startedAfterPolling(activity).getComponent().getClassName());
        assertTrue(MainActivity.activities.contains(activity));
    }

    @Test
    public void quitFinishesTheAppAndStoresNothing() throws Exception {
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Quitting finishes the activity, writes no permit key and starts nothing.
        assertFalse(prefs().contains("permit"));
        assertNull(startedAfterPolling(activity));
    }

    @Test
    public void laterLaunchSkipsTheDialogAndOpensLogin() throws Exception {
        // commit() writes synchronously, so the activity built next already sees the permit.
        prefs().edit().putBoolean("permit", true).commit();
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // A later launch shows no dialog at all and goes straight to polling for isInit.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), startedAfterPolling(activity).getComponent().getClassName());
    }

    @Test
    public void loginRecordsItselfAndOpensTheGameScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // LoginActivity needs no consent or init state: onCreate records it in the list and starts
        // MainActivity.
        assertTrue(MainActivity.activities.contains(login));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
