/*
 * Stand-in for the ad-mediation SDK's banner loader (Xiaomi's SDK is not available from a
 * registry): an empty tag id fails, any other delivers one banner, always later on the main looper.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> list);

        void onBannerAdLoadError(MMAdError error);
    }

    private final String tagId;

    public MMAdBanner(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(tagId)) {
                    listener.onBannerAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_ID));
                } else {
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
                }
            }
        });
    }
}
