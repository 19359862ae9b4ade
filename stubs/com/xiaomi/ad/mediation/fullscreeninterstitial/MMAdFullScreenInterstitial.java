/*
 * Stand-in for the ad-mediation SDK's interstitial loader (Xiaomi's SDK is not available from a
 * registry): an empty tag id fails, any other delivers one ad, always later on the main looper.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdFullScreenInterstitial {
    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);

        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }

    private final String tagId;

    public MMAdFullScreenInterstitial(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(tagId)) {
                    listener.onFullScreenInterstitialAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_ID));
                } else {
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
                }
            }
        });
    }
}
