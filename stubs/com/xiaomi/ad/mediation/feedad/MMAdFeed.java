/*
 * Stand-in for the ad-mediation SDK's native (feed) ad loader (Xiaomi's SDK is not available from
 * a registry): an empty tag id fails, any other delivers adCount ads (at least one), always later
 * on the main looper. Ads carry one image (pattern 1) unless a test selects video (pattern 5).
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    public interface FeedAdListener {
        void onFeedAdLoaded(List<MMFeedAd> list);

        void onFeedAdLoadError(MMAdError error);
    }

    /** The pattern type of the ads served: 1, one big image; 5, video. */
    public static int patternType = 1;

    private final Context context;
    private final String tagId;
    private int served;

    public MMAdFeed(Context context, String tagId) {
        this.context = context;
        this.tagId = tagId;
    }

    public void onCreate() {
    }

    public void load(final MMAdConfig config, final FeedAdListener listener) {
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(tagId)) {
                    listener.onFeedAdLoadError(new MMAdError(MMAdError.ERROR_EMPTY_ID));
                    return;
                }
                List<MMFeedAd> list = new ArrayList<>();
                do {
                    list.add(new MMFeedAd(context, ++served, patternType));
                } while (list.size() < config.adCount);
                listener.onFeedAdLoaded(list);
            }
        });
    }
}
