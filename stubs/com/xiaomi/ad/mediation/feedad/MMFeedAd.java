/*
 * Stand-in for a loaded native (feed) ad (Xiaomi's SDK is not available from a registry): plain
 * text, and a one-colour PNG written once into the cache folder as its image; registering the
 * views reports the ad shown, and taps on the click and call-to-action views report clicks.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdClicked(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
        void onVideoLoaded(int duration);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();

        void onProgressUpdate(long current, long total);

        void onVideoError(MMAdError error);
    }

    private final int number;
    private final int patternType;
    private final MMAdImage image;

    MMFeedAd(Context context, int number, int patternType) {
        this.number = number;
        this.patternType = patternType;
        image = new MMAdImage(imageUrl(context));
    }

    private static String imageUrl(Context context) {
        File file = new File(context.getCacheDir(), "mm_feed_ad.png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(21, 101, 192));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                file.delete();
            }
        }
        return Uri.fromFile(file).toString();
    }

    public String getTitle() {
        return "测试广告 " + number;
    }

    public String getDescription() {
        return "替身广告的描述 " + number;
    }

    public String getCTAText() {
        return "查看详情";
    }

    public String getBrand() {
        return "stand-in";
    }

    public int getPatternType() {
        return patternType;
    }

    public int getInteractionType() {
        return 2;
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(image);
    }

    public MMAdImage getIcon() {
        return image;
    }

    public View getVideoView(Context context) {
        // A blank grey view that plays nothing, where the SDK's video view plays the ad's video;
        // only the video listener's loaded and start calls are faked, from registerView, for
        // pattern 5.
        View video = new View(context);
        video.setBackgroundColor(Color.rgb(66, 66, 66));
        return video;
    }

    public void registerView(Context context, ViewGroup adRoot, ViewGroup adView, List<View> clickViews,
                             List<View> ctaViews, FrameLayout.LayoutParams logoParams,
                             final FeedAdInteractionListener listener, final FeedAdVideoListener videoListener) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked(MMFeedAd.this);
            }
        };
        List<View> tappable = new ArrayList<>(clickViews);
        tappable.addAll(ctaViews);
        for (View view : tappable) {
            view.setOnClickListener(click);
        }
        MMAdSdk.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShown(MMFeedAd.this);
                if (patternType == 5 && videoListener != null) {
                    videoListener.onVideoLoaded(15);
                    videoListener.onVideoStart();
                }
            }
        });
    }
}
