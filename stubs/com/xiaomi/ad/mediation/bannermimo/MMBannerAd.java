/*
 * Stand-in for a loaded banner (Xiaomi's SDK is not available from a registry): a plain bar in the
 * config's banner container, the ad on the left (a tap is a click) and a close control on the right.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdDismissed();

        void onAdClicked();

        void onAdRenderFail(int errCode, String errMessage);
    }

    private final ViewGroup container;
    private LinearLayout bar;

    MMBannerAd(MMAdConfig config) {
        container = config.getBannerContainer();
    }

    public void show(final AdBannerActionListener listener) {
        destroy();
        bar = new LinearLayout(container.getContext());
        float density = container.getResources().getDisplayMetrics().density;
        TextView ad = text("广告 · 横幅", Color.rgb(46, 125, 50));
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        TextView close = text("关闭", Color.rgb(183, 28, 28));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                destroy();
                listener.onAdDismissed();
            }
        });
        bar.addView(ad, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
    }

    private TextView text(String word, int background) {
        TextView view = new TextView(container.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(background);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 0, 24, 0);
        return view;
    }

    public void destroy() {
        if (bar != null) {
            container.removeView(bar);
            bar = null;
        }
    }
}
