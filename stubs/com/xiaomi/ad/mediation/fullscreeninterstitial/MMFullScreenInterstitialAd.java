/*
 * Stand-in for a loaded interstitial (Xiaomi's SDK is not available from a registry): showing it
 * draws nothing and reports shown, then closed.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdSdk;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMessage);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final FullScreenInterstitialAdInteractionListener shown = listener;
        // The shown and closed callbacks fire back to back in one task with nothing drawn, so the
        // caller hears the close at once, whereas a real interstitial stays on screen until the
        // user closes it.
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShown(MMFullScreenInterstitialAd.this);
                shown.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
    }
}
