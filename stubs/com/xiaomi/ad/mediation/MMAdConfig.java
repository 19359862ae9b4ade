/*
 * Stand-in for the ad-mediation SDK's request settings (Xiaomi's SDK is not available from a
 * registry). The stand-in shows full-screen ads as events only, so it keeps just the banner's
 * container and the feed's ad count.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

public class MMAdConfig {
    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int adCount;
    private ViewGroup bannerContainer;

    public void setBannerContainer(ViewGroup container) {
        bannerContainer = container;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setBannerActivity(Activity activity) {
    }

    public void setRewardVideoActivity(Activity activity) {
    }

    public void setInsertActivity(Activity activity) {
    }

    public void setFeedActivity(Activity activity) {
    }
}
