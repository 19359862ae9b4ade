/*
 * Shows one native feed ad on a full screen and closes itself when the user taps close or the load
 * fails, reporting each step to the Unity object named NativeSplash. onCreate wires the close
 * button and then requests the ad. The load callback passes the first ad to Render, which fills in
 * the title, description, call-to-action and first image. Render then hands the views to the SDK,
 * which reports shown, error and click events through its listener.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Collections;
import java.util.List;

/**
 * 原生开屏场景：显示一条原生广告，关闭或加载失败后回到游戏
 */
public class NativeSplashActivity extends Activity {
    /**
     * Every Unity message from this screen is sent to the game object with this name.
     */
    private String nativeSplashName = "NativeSplash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_ad_interstitial);
        // Close is wired before the ad is requested, so the user can leave while the request is
        // pending or if rendering never happens.
        findViewById(R.id.closeBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.print("原生开屏关闭");
                Util.SendUnity(nativeSplashName, "onAdClose");
                finish();
            }
        });
        MMAdFeed adFeed = new MMAdFeed(this, cfg.nativeSplashId);
        adFeed.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // Asks for a 1080 by 1920 portrait image with deep links allowed. adCount is 1, which is
        // why only list.get(0) is ever rendered.
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.supportDeeplink = true;
        adConfig.adCount = 1;
        adConfig.setFeedActivity(this);
        adFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoaded(List<MMFeedAd> list) {
                // A null or empty list is handled as a load error with code -100, so the screen
                // still finishes and Unity still hears onFeedAdLoadError.
                if (list != null && list.size() != 0) {
                    Util.print("原生开屏加载成功");
                    Render(list.get(0));
                } else {
                    onFeedAdLoadError(new MMAdError(-100));
                }
            }

            @Override
            public void onFeedAdLoadError(MMAdError mmAdError) {
                Util.print("原生开屏加载失败:" + mmAdError);
                Util.SendUnity(nativeSplashName, "onFeedAdLoadError");
                // Nothing was rendered, so the screen closes at once and returns to the activity
                // that started it.
                finish();
            }
        });
    }

    private void Render(MMFeedAd feedAd) {
        ((TextView) findViewById(R.id.view_title)).setText(feedAd.getTitle());
        ((TextView) findViewById(R.id.view_desc)).setText(feedAd.getDescription());
        TextView cta = findViewById(R.id.view_ad_cta);
        cta.setText(feedAd.getCTAText());
        // Only the first image is loaded, and only if the list has one; Glide fetches it off the
        // main thread and sets it on the ImageView when it arrives.
        if (feedAd.getImageList().size() > 0) {
            Glide.with(this).load(feedAd.getImageList().get(0).getUrl()).into((ImageView) findViewById(R.id.view_large_image));
        }
        // Passes the container, the ad view, the _ad_click view and the call-to-action view to the
        // SDK, with each list holding one view. From then on the SDK calls the listener below.
        feedAd.registerView(this, findViewById(R.id.view_ad_container), findViewById(R.id.view_ad_view),
                Collections.singletonList(findViewById(R.id._ad_click)), Collections.singletonList(cta),
                new FrameLayout.LayoutParams(0, 0), new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        Util.print("原生开屏显示");
                        Util.SendUnity(nativeSplashName, "onAdShown");
                    }

                    // A display error is only reported to Unity; unlike a load error it leaves the
                    // screen open, so the close button is the way out.
                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {
                        Util.print("原生开屏显示错误：" + error);
                        Util.SendUnity(nativeSplashName, "onAdError");
                    }

                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        Util.print("原生开屏点击");
                        Util.SendUnity(nativeSplashName, "onAdClicked");
                    }
                }, null);
    }
}
