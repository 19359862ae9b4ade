/*
 * Stand-in for a loaded reward video (Xiaomi's SDK is not available from a registry): showing it
 * plays nothing and reports shown, video complete, reward and closed, in that order.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

public class MMRewardVideoAd {
    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    private RewardVideoAdInteractionListener listener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final RewardVideoAdInteractionListener shown = listener;
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                shown.onAdShown(MMRewardVideoAd.this);
                shown.onAdVideoComplete(MMRewardVideoAd.this);
                shown.onAdReward(MMRewardVideoAd.this, new MMAdReward());
                shown.onAdClosed(MMRewardVideoAd.this);
            }
        });
    }
}
