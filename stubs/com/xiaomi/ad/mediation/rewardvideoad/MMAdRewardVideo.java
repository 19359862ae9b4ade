/*
 * Stand-in for the ad-mediation SDK's reward video loader (Xiaomi's SDK is not available from a
 * registry): an empty tag id fails, any other delivers one ad, always later on the main looper.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMAdRewardVideo {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    private final String tagId;

    public MMAdRewardVideo(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final RewardVideoAdListener listener) {
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(tagId)) {
                    listener.onRewardVideoAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_ID));
                } else {
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
                }
            }
        });
    }
}
