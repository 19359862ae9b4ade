/*
 * Wraps the ad mediation SDK so a game activity can preload, show and refresh banner, rewarded
 * video, half-screen and full-screen interstitial, and native feed ads, forwarding every SDK event
 * to the game through Util.SendUnity and to the log through Util.print. Init must run once before
 * anything else: it stores the activity, adds two bottom-anchored containers to the window's root
 * view, creates each SDK object and starts its first load. Loaded full-screen and native ads are
 * cached in MutableLiveData holders; a show method attaches listeners, displays the cached ad,
 * clears it or leaves it to be replaced, and starts the next load. Pacing is static state driven
 * by java.util.Timer: isTimeOut gates both interstitial kinds and is reset by TimeOutRun after
 * each close, isCanShowNativeInterstitial gates the timed native interstitial, and isShowed stops
 * SecondaryClosureAd from opening another ad while one it chose is still marked as showing.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 广告管理
 */

public class AdsManager {
    /**
     * Single shared manager, created lazily by getInstance; Init must still be called on it before
     * any load or show, because the activity, the containers and every SDK object are set there.
     */
    private static AdsManager instance=null;
    /**
     * Counts native banner renders, starting at 1 and reset to 1 in NativeBannerInit;
     * NativeBanenrLoad takes it modulo Util.native_banenr_half_screen_count to choose between the
     * tall and the short layout.
     */
    private static int nativeBannerCount=1;


    /**
     * Only read by the log line at the end of SecondaryClosureAd; nothing in this class changes
     * it.
     */
    private static Boolean isShowHalf=false;
    /**
     * Window flag for HalfInterstitialShow and InterstitialShow. TimeOutRun sets it false at once
     * and a timer sets it true after the given delay, so after each close both interstitial kinds
     * stay blocked for that delay.
     */
    private static Boolean isTimeOut=false;
    /**
     * Set true by the NativeInterstitialLoop timer and consumed by NativeInterstitial_Show, so the
     * timed native interstitial appears at most once per Util.native_interstitial_interval
     * seconds.
     */
    private static boolean isCanShowNativeInterstitial=false;

    private AdsManager() {}
    /**
     * Returns the same instance on every call after the first.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }


    /**
     * Host activity passed to Init; used as the SDK context, for inflating layouts and for posting
     * work to the UI thread.
     */
    private Activity activity;
    /**
     * Root of the window's decor view; the banner containers and the native interstitial view are
     * added to it directly so they sit over the game's own content.
     */
    private ViewGroup root;

    //=================================banner广告===========================================
    private MMAdBanner mmAdBanner;
    /**
     * Last banner returned by the SDK; BannerShow calls show on it, so BannerShow needs a
     * successful load to have set it first.
     */
    private MMBannerAd mBannerAd;
    /**
     * Container handed to the SDK as the banner container; BannerLoad empties it before each
     * request.
     */
    private ViewGroup bannerRoot;
    /**
     * Reload timer armed when a banner is dismissed; it is cancelled and replaced each time so
     * only one reload is pending.
     */
    private Timer bannerTimer;
    private String bannerName="Banner";
    //=================================banner广告end=========================================




    //=================================激励广告===========================================
    private MMAdRewardVideo mAdRewardVideo;
    /**
     * Holds the preloaded rewarded video until RewardShow displays it; a null value means no ad is
     * ready.
     */
    private MutableLiveData<MMRewardVideoAd> mRewardAd=new MutableLiveData<>();
    /**
     * Written when a reward load fails or returns null; RewardShow consults only mRewardAd.
     */
    private MutableLiveData<MMAdError> mRewardAdError=new MutableLiveData<>();
    private String rewardName="Reward";
    //=================================激励广告end=========================================


    //=================================半屏插屏广告===========================================
    private MMAdFullScreenInterstitial mVerHalfScreenInterstitialAd;
    /**
     * Holds the preloaded half-screen interstitial; null means nothing is ready to show.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mHalfAd=new MutableLiveData<>();
    private MutableLiveData<MMAdError> mHalfAdError=new MutableLiveData<>();
    private String halfName="HalfInterstitial";
    //=================================半屏插屏广告end=========================================



    //=================================全屏插屏广告===========================================
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * Holds the preloaded full-screen interstitial; null means nothing is ready to show.
     */
    private MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd=new MutableLiveData<>();
    private MutableLiveData<MMAdError> mInterstitialAdError=new MutableLiveData<>();
    private String interstitialName="Interstitial";
    //=================================全屏插屏广告end=========================================




    //=================================原生banner广告===========================================
    private MMAdFeed nativeBannerAdFeed;
    /**
     * Native banner most recently loaded; NativeBannerRender reads it right after it is set.
     */
    private MutableLiveData<MMFeedAd> nativeBannerAd=new MutableLiveData<>();
    private MutableLiveData<MMAdError> nativeBannerAdError=new MutableLiveData<>();
    /**
     * Second bottom-anchored container, used only for native banners, so clearing it never touches
     * the SDK banner in bannerRoot.
     */
    private ViewGroup nativeBannerRoot;
    /**
     * Periodic refresh timer; each NativeBanenrLoad call cancels the old one and schedules the
     * next load.
     */
    private Timer nativeBannerTimer;
    private String nativeBannerName="NativeBanner";
    //=================================原生banner广告end=========================================



    //=================================原生插屏广告===========================================
    private MMAdFeed nativeInterstitialAdFeed;
    /**
     * Native interstitial waiting to be shown; NativeInterstitialShow does not clear it, so it
     * stays available until the next load replaces it.
     */
    private MutableLiveData<MMFeedAd> nativeInterstitialAd=new MutableLiveData<>();
    private MutableLiveData<MMAdError> nativeInterstitialAdError=new MutableLiveData<>();
    /**
     * The currently attached native interstitial layout, kept so the next show can remove it from
     * root before inflating a fresh one.
     */
    private View nativeInterstitialView;
    /**
     * Pacing timer for the timed native interstitial, replaced by each NativeInterstitialLoop
     * call.
     */
    private Timer nativeInterstitialTimer;
    private String nativeInterstitialName="NativeInterstitial";
    //=================================原生插屏广告end=========================================

    private Timer secondaryTimer=new Timer();
    /**
     * True while an ad chosen by SecondaryClosureAd is treated as on screen; it blocks further
     * SecondaryClosureAd calls and is reset when a half-screen interstitial closes or a native
     * interstitial is closed or fails to render.
     */
    private Boolean isShowed=false;

    /**
     * Must run once, on the UI thread because it adds views, before any other public method.
     * Calling it again would add another pair of containers and create fresh SDK objects.
     */
    public  void  Init(Activity act){
       activity=act;
       // For a top-level window the root view is the decor view, a FrameLayout, which is why
       // FrameLayout.LayoutParams with gravity are used for the containers below.
       root=(ViewGroup) act.getWindow().getDecorView().getRootView();

       bannerRoot=new FrameLayout(act);

       nativeBannerRoot=new FrameLayout(act);
       // Full width, content height, pinned to the bottom centre of the window; the native banner
       // container below gets the same placement.
       FrameLayout.LayoutParams bannerParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
       bannerParam.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
       root.addView(bannerRoot,bannerParam);

       FrameLayout.LayoutParams  nativeBannerParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
       nativeBannerParam.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
       root.addView(nativeBannerRoot,nativeBannerParam);
       // Each format is created and then loaded immediately so an ad is cached before the game
       // first asks for it.
       BannerInit();
       BannerLoad();

       RewardInit();
       RewardLoad();

       HalfInterstitialInit();
       HalfInterstitialLoad();

       InterstitialInit();
       InterstitialLoad();

       // Native formats are only set up when Util.native_enable is true; NativeInterstitialShow,
       // SecondaryClosureAd and GotoScene check the same flag.
       if(Util.native_enable){
           NativeBannerInit();
           NativeBanenrLoad();

           NativeInterstitialInit();
           NativeInterstitialLoad();
       }

       // A zero delay opens the interstitial window as soon as the timer thread runs, so the first
       // interstitial is not held back after start-up.
       TimeOutRun(0);
    }




    //======================banner广告==============================
    private void BannerInit(){
        // One MMAdBanner, using the slot id cfg.bannerId, is reused for every reload.
        mmAdBanner = new MMAdBanner(activity, cfg.bannerId);
        mmAdBanner.onCreate();
    }

    /**
     * Requests a new banner into bannerRoot and, on success, shows the first returned ad right
     * away. Failed loads are reported but not retried by this method; the only automatic reload is
     * the one scheduled after a dismissal.
     */
    private void BannerLoad(){
        //============================================================================
        bannerRoot.removeAllViews();
        //============================================================================
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;

        //在这里传入小米的banner广告广告容器大小
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 300;
        adConfig.viewHeight = 45;
        adConfig.setBannerContainer(bannerRoot);//设置广告容器
        adConfig.setBannerActivity(activity);//设置广告activity
        mmAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                //广告数据拉取成功时回调，返回MMBannerAd的list数据，一般为一个ad对象。
                if(list!=null&&list.size()>0){
                    // Only the first ad in the list is used; a null or empty list is ignored and
                    // the game receives no message at all.
                    mBannerAd=list.get(0);
                    BannerShow();
                    Util.SendUnity(bannerName,"onBannerAdLoaded");
                    Util.print("banner广告请求成功");
                }
            }
            @Override
            public void onBannerAdLoadError(MMAdError errInfo) {
                //广告数据拉取失败时回调，返回广告返回的错误码及错误信息。
                //上报广告加载失败错误信息
                Util.print("banner广告请求失败："+errInfo.toString());
                Util.SendUnity(bannerName,"onBannerAdLoadError");
            }
        });
    }

   /**
    * Public, but it dereferences mBannerAd, so it depends on an earlier successful BannerLoad;
    * BannerLoad calls it itself right after storing the ad.
    */
   public void BannerShow() {
       mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
           @Override
           public void onAdShow() {
               //广告展现时调用
               Util.print("显示banner广告");
               Util.SendUnity(bannerName,"onAdShow");
           }

           @Override
           public void onAdDismissed() {
               // 广告详情页消失时回调
               Util.print("banner广告被关闭");
               Util.SendUnity(bannerName,"onAdDismissed");
               //============================
               if (bannerTimer != null) {
                   bannerTimer.cancel();
               }
               // A fresh Timer per dismissal; cancelling the previous one first means repeated
               // dismissals leave a single pending reload.
               bannerTimer = new Timer();
               // The delay is 30*1000 ms, so the banner is requested again 30 seconds after the
               // dismissal.
               bannerTimer.schedule(new TimerTask() {
                   @Override
                   public void run() {
                       // The TimerTask runs on the timer's background thread while BannerLoad
                       // touches views, so the reload is posted to the UI thread.
                       activity.runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               Util.print("再次刷新banner广告");
                               BannerLoad();
                           }
                       });

                   }
               }, 30*1000);
           }

           @Override
           public void onAdClicked() {
               // 广告被用户点击时调用
               Util.print("banner广告被点击");
               Util.SendUnity(bannerName,"onAdClicked");
           }

           @Override
           public void onAdRenderFail(int errCode, final String errMessage) {
               //广告渲染失败，返回错误码及描述
               Util.SendUnity(bannerName,"onAdRenderFail");
               Util.print("banner广告展示失败：错误码："+errCode+",错误信息："+errMessage);
           }
       });
   }

    /**
     * Releases the current banner if one was ever loaded; mBannerAd itself is left set.
     */
    private void BanenrDestory() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
    }

    //==========================激励广告==========================
    private void RewardInit(){
        mAdRewardVideo = new MMAdRewardVideo(activity, cfg.rewardId);
        mAdRewardVideo.onCreate();
    }

    /**
     * Requests one rewarded video and caches it in mRewardAd; RewardShow calls this again after
     * every show so the next ad is preloaded.
     */
    private  void RewardLoad(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink=true;
        // Image and view sizes both describe a 1080x1920 portrait ad.
        adConfig.imageHeight=1920;
        adConfig.imageWidth=1080;
        adConfig.viewWidth=1080;
        adConfig.viewHeight=1920;
        adConfig.setRewardVideoActivity(activity);
        mAdRewardVideo.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                //广告数据拉取成功时回调，返回MMRewardVideoAd的数据，一般为一个ad对象
                if(ad!=null){
                    Util.print("reward广告请求成功");
                    Util.SendUnity(rewardName,"onRewardVideoAdLoaded");
                    // setValue replaces any ad still cached, so at most one rewarded video is
                    // held.
                    mRewardAd.setValue(ad);
                }else {
                    Util.print("reward广告请求失败,返回空");
                    // A null ad is turned into a locally built error so mRewardAdError receives a
                    // value on both failure paths.
                    mRewardAdError.setValue(new MMAdError(-100));
                }
            }
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                //广告数据拉取失败时回调，返回广告返回的错误码及错误信息
                //上报广告加载失败错误信息
                Util.SendUnity(rewardName,"onRewardVideoAdLoadError");
                Util.print("reward广告请求失败："+error.toString());
                mRewardAdError.setValue(error);
            }
        });
    }


    /**
     * Shows the cached rewarded video if there is one, then always starts a new load, so a call
     * with nothing cached only triggers a request and sends no event to the game.
     */
    public void RewardShow() {
        // mRewardAd is assigned at construction and never reassigned, so the real test is whether
        // an ad is cached.
        if(mRewardAd!=null&&mRewardAd.getValue()!=null){
            // The listener is attached just before showing so every event of this particular ad is
            // forwarded under rewardName.
            mRewardAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                @Override
                public void onAdShown(MMRewardVideoAd ad) {
                    //广告展现时调用
                    Util.print("reward广告展示成功");
                    Util.SendUnity(rewardName,"onAdShown");
                }

                @Override
                public void onAdError(MMRewardVideoAd ad, MMAdError mmAdError) {

                    Util.print("reward广告展示失败："+mmAdError.toString());
                    //广告展现错误时调用
                    Util.SendUnity(rewardName,"onAdError");
                }

                @Override
                public void onAdVideoComplete(MMRewardVideoAd ad) {
                    //广告视频播放完成时调用
                    Util.print("reward广告播放完成");
                    Util.SendUnity(rewardName,"onAdVideoComplete");
                }

                @Override
                public void onAdClosed(MMRewardVideoAd ad) {
                    //广告关闭时调用
                    Util.print("reward广告被关闭");
                    Util.SendUnity(rewardName,"onAdClosed");
                    // Closing a rewarded video restarts the interstitial window with
                    // Util.reward_halfInterstitial_Interstitial_Interval seconds, so no
                    // interstitial can follow straight after a reward.
                    TimeOutRun(Util.reward_halfInterstitial_Interstitial_Interval);
                }

                @Override
                public void onAdClicked(MMRewardVideoAd ad) {
                    //广告被点击时调用
                    Util.print("reward广告被点击");
                    Util.SendUnity(rewardName,"onAdClicked");
                }

                @Override
                public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                    //广告颁发奖励时调用，用于发奖励
                    Util.print("reward广告颁发奖励");
                    Util.SendUnity(rewardName,"onAdReward");
                }

                @Override
                public void onAdVideoSkipped(MMRewardVideoAd ad) {
                    Util.print("reward广告被跳过");
                    Util.SendUnity(rewardName,"onAdVideoSkipped");
                }
            });
            mRewardAd.getValue().showAd(activity);
            // postValue clears the holder on a later main-thread pass rather than at once, so
            // getValue still returns the shown ad until that runs; emptying the cache keeps the
            // same ad object from being shown twice.
            mRewardAd.postValue(null);
        }
        // Reloads whether or not an ad was shown, so an empty cache gets refilled.
        RewardLoad();
    }
    //=========================激励广告END




    //=======================半屏插屏广告===============================
    private void HalfInterstitialInit() {
        // Uses the same MMAdFullScreenInterstitial type as InterstitialInit; the two are told
        // apart only by the slot id cfg.halfInterstitialId.
        mVerHalfScreenInterstitialAd = new MMAdFullScreenInterstitial(activity, cfg.halfInterstitialId);
        mVerHalfScreenInterstitialAd.onCreate();
    }

    /**
     * Requests one ad and caches it in mHalfAd; a null result or an error leaves the cache
     * unchanged and records an error instead.
     */
    private void HalfInterstitialLoad() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink=true;
        adConfig.imageHeight=1920;
        adConfig.imageWidth=1080;
        adConfig.viewWidth=1080;
        adConfig.viewHeight=1920;
        adConfig.setInsertActivity(activity);
        mVerHalfScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                //广告数据拉取成功时回调，返回MMFullScreenInterstitialAd的数据，一般为一个ad对象
                if(ad==null){
                    Util.print("半屏插屏广告请求返回为空");
                    mHalfAdError.setValue(new MMAdError(-100));
                }else {
                    Util.SendUnity(halfName,"onFullScreenInterstitialAdLoaded");
                    Util.print("半屏插屏广告请求成功");
                    mHalfAd.setValue(ad);
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Util.print("半屏插屏广告请求失败："+mmAdError.toString());
                Util.SendUnity(halfName,"onFullScreenInterstitialAdLoadError");
                mHalfAdError.setValue(mmAdError);
            }
        });
    }
    /**
     * Does nothing until TimeOutRun's timer has opened the window; otherwise, on the UI thread, it
     * shows the cached ad if there is one and always requests the next.
     */
    public void HalfInterstitialShow() {

        // The check runs on the caller's thread before posting, so SecondaryClosureAd can call
        // TimeOutRun right after this returns without stopping a show already accepted here.
        if(!isTimeOut) {
            Util.print("半屏插屏广告时间间隔："+Util.interstitialInterval+"不到，不显示插屏");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mHalfAd!=null&&mHalfAd.getValue()!=null){
                    mHalfAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            //广告展现时调用
                            Util.print("半屏插屏广告展示");
                            Util.SendUnity(halfName,"onAdShown");
                        }
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMessage) {
                            //广告展现错误时调用
                            Util.print("半屏插屏广告显示失败：错误码："+errCode+",错误信息："+errMessage);
                            Util.SendUnity(halfName,"onAdRenderFail");
                        }
                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            //广告视频播放完成时调用
                            Util.print("半屏插屏广告播放完成");
                            Util.SendUnity(halfName,"onAdVideoComplete");
                        }
                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            //广告关闭时调用
                            Util.print("半屏插屏广告关闭");
                            // Closing restarts the window with Util.secondaryClosedInterval
                            // seconds and clears isShowed so SecondaryClosureAd may pick an ad
                            // again.
                            TimeOutRun(Util.secondaryClosedInterval);
                            Util.SendUnity(halfName,"onAdClosed");
                            isShowed=false;
                        }
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            //广告被点击时调用
                            Util.print("半屏插屏广告被点击");
                            Util.SendUnity(halfName,"onAdClicked");
                        }
                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Util.print("半屏插屏广告被跳过");
                            Util.SendUnity(halfName,"onAdVideoSkipped");
                        }
                    });
                    mHalfAd.getValue().showAd(activity);
                    // setValue is allowed here because this runnable runs on the UI thread, as
                    // LiveData requires for setValue.
                    mHalfAd.setValue(null);
                }
                // Runs whether or not an ad was shown, so an empty cache is refilled for the next
                // call.
                HalfInterstitialLoad();
            }
        });

    }

    //=====================半屏插屏广告END=============================


    //=======================全屏插屏=================================
    private void InterstitialInit(){
        mVerFullScreenInterstitialAd=new MMAdFullScreenInterstitial(activity,cfg.interstitialId);
        mVerFullScreenInterstitialAd.onCreate();
    }

    /**
     * Same request as HalfInterstitialLoad but for cfg.interstitialId, caching into
     * mInterstitialAd.
     */
    private void InterstitialLoad(){
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink=true;
        adConfig.imageHeight=1920;
        adConfig.imageWidth=1080;
        adConfig.viewWidth=1080;
        adConfig.viewHeight=1920;
        adConfig.setInsertActivity(activity);
        mVerFullScreenInterstitialAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                //广告数据拉取成功时回调，返回MMFullScreenInterstitialAd的数据，一般为一个ad对象
                if(ad==null){
                    Util.print("全屏插屏广告请求返回为空");
                    mInterstitialAdError.setValue(new MMAdError(-100));
                }else {
                    Util.print("全屏插屏广告请求成功");
                    Util.SendUnity(interstitialName,"onFullScreenInterstitialAdLoaded");
                    mInterstitialAd.setValue(ad);
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Util.print("全屏插屏广告请求失败："+mmAdError.toString());
                Util.SendUnity(interstitialName,"onFullScreenInterstitialAdLoadError");
                mInterstitialAdError.setValue(mmAdError);
            }
        });

    }

    /**
     * Same flow as HalfInterstitialShow for the full-screen slot, behind the same isTimeOut gate.
     */
    public void InterstitialShow(){
        if(!isTimeOut){
            Util.print("全屏视频广告时间间隔："+Util.interstitialInterval+"不到，不显示插屏");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mInterstitialAd!=null&&mInterstitialAd.getValue()!=null){
                    mInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            //广告展现时调用
                            Util.print("全屏插屏广告展示");
                            Util.SendUnity(interstitialName,"onAdShown");
                        }
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMessage) {
                            //广告展现错误时调用
                            Util.print("全屏插屏广告显示失败：错误码："+errCode+",错误信息："+errMessage);
                            Util.SendUnity(interstitialName,"onAdRenderFail");
                        }
                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            //广告视频播放完成时调用
                            Util.print("全屏插屏广告播放完成");
                            Util.SendUnity(interstitialName,"onAdVideoComplete");
                        }
                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            //广告关闭时调用
                            Util.print("全屏插屏广告关闭");
                            // Closing reopens the window only after Util.interstitialInterval
                            // seconds; unlike the half-screen close, isShowed is left as it is.
                            TimeOutRun(Util.interstitialInterval);
                            Util.SendUnity(interstitialName,"onAdClosed");
                        }
                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            //广告被点击时调用
                            Util.print("全屏插屏广告被点击");
                            Util.SendUnity(interstitialName,"onAdClicked");
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                            Util.print("全屏插屏广告被跳过");
                            Util.SendUnity(interstitialName,"onAdVideoSkipped");
                        }
                    });
                    mInterstitialAd.getValue().showAd(activity);
                    mInterstitialAd.setValue(null);
                }
                InterstitialLoad();
            }
        });

    }

    //==================全屏插屏END==========================



   //=================================原生banner广告===========================================
   private void NativeBannerInit(){
       nativeBannerAdFeed = new MMAdFeed(activity,cfg.nativeBannerId);
       nativeBannerAdFeed.onCreate();
       // Resets the render count so the half-screen cycle starts over from 1.
       nativeBannerCount=1;
   }



    /**
     * Public and self-rescheduling: each call posts a load to the UI thread and, whatever that
     * load's outcome, schedules the next call after Util.native_banner_interval seconds, replacing
     * any pending one. Those later calls come from the timer thread, which is why the view work is
     * wrapped in runOnUiThread.
     */
    public  void NativeBanenrLoad(){
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // The old banner is removed before the new request, so the container stays empty
               // while the request is in flight and stays empty if it fails.
               nativeBannerRoot.removeAllViews();
               View nativeBannerView=activity.getLayoutInflater().inflate(R.layout.native_ad_banner,null);
               FrameLayout.LayoutParams nativeBannerParam;
               RelativeLayout half=nativeBannerView.findViewById(R.id.half_screen);
               // Picks the layout height from the render count: with
               // Util.native_banenr_half_screen_count set to 3, counts 3, 6 and 9 give the
               // half-screen height with the half_screen view visible, and every other count gives
               // one tenth of the screen. A setting of 0 would make the modulo throw
               // ArithmeticException.
               if(nativeBannerCount%Util.native_banenr_half_screen_count==0){
                    // Integer division: a 1920 px tall screen gives a 960 px banner here and a 192
                    // px banner in the other branch.
                    nativeBannerParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Util.getScreenHeight(activity)/2);
                    Util.print("打开原生banner上半屏误触");
                   half.setVisibility(View.VISIBLE);
                }else {
                   // INVISIBLE hides the half_screen view but keeps its space in the layout.
                   half.setVisibility(View.INVISIBLE);
                   nativeBannerParam=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, Util.getScreenHeight(activity)/10);
                   Util.print("原生banner关闭上半屏误触");
                }
               nativeBannerParam.gravity=Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
               MMAdConfig adConfig = new MMAdConfig();
               adConfig.imageWidth=640;
               adConfig.imageHeight=320;
               adConfig.supportDeeplink = true;
               // Asks for a single ad; only list.get(0) is used in any case.
               adConfig.adCount = 1;
               adConfig.setFeedActivity(activity);
               nativeBannerAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
                   @Override
                   public void onFeedAdLoaded(List<MMFeedAd> list) {
                       if(list!=null&&list.size()!=0){
                           Util.print("原生banner加载成功");
                           Util.SendUnity(nativeBannerName,"onFeedAdLoaded");
                           nativeBannerAd.setValue(list.get(0));
                           // The view and params built in the enclosing runnable are attached only
                           // now, after an ad has arrived, and are then filled in by
                           // NativeBannerRender.
                           nativeBannerRoot.addView(nativeBannerView,nativeBannerParam);
                           NativeBannerRender(nativeBannerAd.getValue(),nativeBannerView);
                       }else {
                           Util.print("原生banner广告返回空");
                           nativeBannerAdError.setValue(new MMAdError(-100));
                       }

                   }
                   @Override
                   public void onFeedAdLoadError(MMAdError mmAdError) {
                       //失败原因
                       Util.print("原生banner加载失败:"+mmAdError);
                       Util.SendUnity(nativeBannerName,"onFeedAdLoadError");
                       nativeBannerAdError.setValue(mmAdError);
                   }
               });
           }

       });
       // Rescheduling happens on the caller's thread right after posting, so it runs even if the
       // posted load later fails.
       if(nativeBannerTimer!=null){
           nativeBannerTimer.cancel();
       }
       nativeBannerTimer = new Timer();
       // Util.native_banner_interval is in seconds and is multiplied by 1000 for the Timer.
       nativeBannerTimer.schedule(new TimerTask() {
           @Override
           public void run() {
               Util.print("原生banner再次请求原生banner广告");
               NativeBanenrLoad();
           }
       }, Util.native_banner_interval*1000);
   }

   /**
    * Fills the inflated native banner layout from feedAd and registers it with the SDK for
    * impression and click tracking; it also advances nativeBannerCount, so the count tracks
    * successful loads rather than requests.
    */
   private void NativeBannerRender(MMFeedAd feedAd, View feedView){
       Util.print("原生banner显示次数"+nativeBannerCount);
       nativeBannerCount++;
       ImageView border = feedView.findViewById(R.id.mimo_banner_border);
       ImageView close = feedView.findViewById(R.id.mimo_banner_view_close);
       TextView desc = feedView.findViewById(R.id.mimo_banner_view_desc);
       TextView title = feedView.findViewById(R.id.mimo_banner_view_titile);
       TextView downloadButton=feedView.findViewById(R.id.mimo_banner_download_tv);
       TextView adMark = feedView.findViewById(R.id.mimo_banner_view_ad_mark);
       ImageView bannerImg = feedView.findViewById(R.id.mimo_banner_view_flipper);
       ViewGroup adPattern = feedView.findViewById(R.id.ad_container);
       ViewGroup adRootLayout = feedView.findViewById(R.id.mimo_banner_root);
       List<View> clickViews = new ArrayList<>();
       // Only the border view is registered as a click area and only the download text as a
       // download view; no other view of the layout is passed to the SDK.
       clickViews.add(border);
       List<View> downloadViews=new ArrayList<>();
       downloadViews.add(downloadButton);
       FrameLayout.LayoutParams customLayoutParams = new  FrameLayout.LayoutParams(0, 0);
       feedAd.registerView(activity, adRootLayout,adPattern, clickViews,downloadViews, customLayoutParams, new MMFeedAd.FeedAdInteractionListener() {
           @Override
           public void onAdShown(MMFeedAd mmFeedAd) {
               Util.print("原生banner显示");
               Util.SendUnity(nativeBannerName,"onAdShown");
           }

           @Override
           public void onAdError(MMFeedAd ad, MMAdError error) {
               Util.print("原生banner显示错误："+error.toString());
               Util.SendUnity(nativeBannerName,"onAdError");
           }

           @Override
           public void onAdClicked(MMFeedAd mmFeedAd) {
               // Clicking the ad removes the banner at once; the periodic NativeBanenrLoad brings
               // a new one at its next run.
               nativeBannerRoot.removeAllViews();
               Util.SendUnity(nativeBannerName,"onAdClicked");
               Util.print("原生banner点击");
           }
       }, null);
       title.setText(feedAd.getTitle());
       desc.setText(feedAd.getDescription());
       // An empty CTA keeps whatever text the layout defines for the download button.
       if(!TextUtils.isEmpty(feedAd.getCTAText())){
           downloadButton.setText(feedAd.getCTAText());
       }
       // Pattern type 1 loads the first image URL with Glide, 5 adds the SDK's video view over the
       // whole ad root, and any other type leaves the main content empty while the banner stays
       // attached.
       switch (feedAd.getPatternType()){
           case 1://只展示了封面大图。
               if(feedAd.getImageList().size()>0){
                   Util.print("原生banner显示大图");
                   Glide.with(activity).load( feedAd.getImageList().get(0).getUrl()).into(bannerImg);
               }else {
                   Util.print("原生banner大图片url为空");
               }
               break;
           case 5://展示了视频
               Util.print("原生banner显示视频");
               View view = feedAd.getVideoView(activity);
               adRootLayout.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
               break;
           default:
               Util.print("原生banner主内容没有显示");
               Util.print("原生banner主内容未知："+feedAd.getPatternType());
               break;
       }
       // The close button only empties the container; the refresh timer keeps running, so a new
       // banner appears at the next interval.
       close.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Util.print("原生banner移除视图");
               Util.SendUnity(nativeBannerName,"onAdClose");
               nativeBannerRoot.removeAllViews();
           }
       });

   }
   //=================================原生banner广告end=========================================




   //=================================原生插屏广告===========================================
   private void NativeInterstitialInit() {
       nativeInterstitialAdFeed = new MMAdFeed(activity,cfg.nativeInterstitialId);
       nativeInterstitialAdFeed.onCreate();
       // The pacing timer starts here, so the first timed native interstitial becomes possible
       // Util.native_interstitial_interval seconds after Init.
       NativeInterstitialLoop();
   }

   /**
    * Loads one portrait native ad and caches it; called at Init and again at the end of every
    * render.
    */
   private void NativeInterstitialLoad(){
       MMAdConfig adConfig = new MMAdConfig();
       adConfig.imageWidth=1080;
       adConfig.imageHeight=1920;
       adConfig.supportDeeplink = true;
       adConfig.adCount = 1;
       adConfig.setFeedActivity(activity);
       nativeInterstitialAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
           @Override
           public void onFeedAdLoaded(List<MMFeedAd> list) {
               if(list!=null&&list.size()!=0){
                   Util.print("原生插屏加载成功");
                   Util.SendUnity(nativeInterstitialName,"onFeedAdLoaded");
                   nativeInterstitialAd.setValue(list.get(0));
               }else {
                   Util.print("原生插屏广告返回空");
                   nativeInterstitialAdError.setValue(new MMAdError(-100));
               }
           }
           @Override
           public void onFeedAdLoadError(MMAdError mmAdError) {
               //失败原因
               Util.print("原生插屏加载失败:"+mmAdError);
               Util.SendUnity(nativeInterstitialName,"onFeedAdLoadError");
               nativeInterstitialAdError.setValue(mmAdError);
           }
       });
   }

   public void NativeInterstitialShow(){
       // With no cached ad or with native ads disabled it logs and returns without posting
       // anything to the UI thread.
       if((nativeInterstitialAd.getValue()==null)||!Util.native_enable){
           Util.print("原生插屏被屏蔽，或者广告为空");
           return;
       }
       activity.runOnUiThread(new Runnable() {
           @Override
           public void run() {
               // Any earlier interstitial view is removed first so repeated shows never stack
               // layouts on root; the catch only logs, and the finally block inflates and attaches
               // the new view either way.
               try {
                   root.removeView(nativeInterstitialView);
               }catch (Exception e){
                   Util.print("视图移除原生插屏广告视图");
               }finally {
                   nativeInterstitialView=activity.getLayoutInflater().inflate(R.layout.native_ad_interstitial,null);
                   // The layout is attached before rendering, because the failure paths and the
                   // close button in NativeInterstitialRender remove it from root again.
                   root.addView(nativeInterstitialView);
                   // The cached ad is rendered but not cleared here; the render starts a new load
                   // whose result replaces it.
                   NativeInterstitialRender(nativeInterstitialAd.getValue(),nativeInterstitialView);
               }

           }

       });
   }

   /**
    * Binds feedAd into the interstitial layout, keeps the layout invisible until its main content
    * is ready, decides whether the close button responds, and finally starts loading the next
    * native interstitial.
    */
   private void NativeInterstitialRender(MMFeedAd feedAd,final View feedView){
       ImageView close = feedView.findViewById(R.id._ad_click);
       TextView closeBtn=feedView.findViewById(R.id.closeBtn);//原生插屏关闭按钮
       TextView desc = feedView.findViewById(R.id.view_desc);
       TextView title = feedView.findViewById(R.id.view_title);
       TextView downloadButton=feedView.findViewById(R.id.view_ad_cta);
       ImageView largeImage=feedView.findViewById(R.id.view_large_image);
       ViewGroup adPattern = feedView.findViewById(R.id.view_ad_view);
       ViewGroup adRootLayout = feedView.findViewById(R.id.view_ad_container);

       List<View> clickViews = new ArrayList<>();
       // The _ad_click image is registered as an ad click area, so a tap on it is reported as a
       // click on the ad rather than closing anything.
       clickViews.add(close);
       List<View> downloadViews=new ArrayList<>();
       downloadViews.add(downloadButton);
       FrameLayout.LayoutParams customLayoutParams = new  FrameLayout.LayoutParams(0, 0);
       feedAd.registerView(activity, adRootLayout,adPattern, clickViews,downloadViews, customLayoutParams, new MMFeedAd.FeedAdInteractionListener() {
           @Override
           public void onAdShown(MMFeedAd mmFeedAd) {
               Util.print("原生插屏显示");
               Util.SendUnity(nativeInterstitialName,"onAdShown");
           }

           @Override
           public void onAdError(MMFeedAd ad, MMAdError error) {
               Util.print("原生插屏显示错误："+error.toString());
               Util.SendUnity(nativeInterstitialName,"onAdError");
           }

           @Override
           public void onAdClicked(MMFeedAd mmFeedAd) {
               Util.print("原生插屏点击");
               Util.SendUnity(nativeInterstitialName,"onAdClicked");
               // After any ad click, closeBtn is made clickable again so the view can be
               // dismissed.
               if(closeBtn!=null){
                   closeBtn.setFocusable(true);
                   closeBtn.setClickable(true);
                   Util.print("原生插屏误触关闭");
               }
           }
       },
       new MMFeedAd.FeedAdVideoListener() {
       @Override
       public void onVideoLoaded(int duration) {
           Util.print("原生插屏视频加载成功");
           Util.SendUnity(nativeInterstitialName,"onVideoLoaded");
       }

       @Override
       public void onVideoStart() {
           Util.print("原生插屏视频加载开始播放");
           Util.SendUnity(nativeInterstitialName,"onVideoStart");
       }

       @Override
       public void onVideoPause() {
           Util.print("原生插屏视频暂停");
           Util.SendUnity(nativeInterstitialName,"onVideoPause");
       }

       @Override
       public void onVideoResume() {
           Util.print("原生插屏视频恢复播放");
           Util.SendUnity(nativeInterstitialName,"onVideoResume");
       }

       @Override
       public void onVideoCompleted() {
           Util.print("原生插屏视频结束");
           Util.SendUnity(nativeInterstitialName,"onVideoCompleted");
       }

       @Override
       public void onProgressUpdate(long current, long total) {
           Util.print("原生插屏视频播放进度："+current+":"+total);
           Util.SendUnity(nativeInterstitialName,"onProgressUpdate");
       }

       @Override
       public void onVideoError(MMAdError error) {
           Util.print("原生插屏视频错误："+error.toString());
           Util.SendUnity(nativeInterstitialName,"onVideoError");
       }
   });

       title.setText(feedAd.getTitle());
       desc.setText(feedAd.getDescription());
       if(!TextUtils.isEmpty(feedAd.getCTAText())){
           downloadButton.setText(feedAd.getCTAText());
       }
       // Hidden until content is ready: the image branch reveals it in Glide's onResourceReady,
       // the video branch at once, and every other path removes it from root.
       feedView.setVisibility(View.INVISIBLE);
       switch (feedAd.getPatternType()){
           case 1://只展示了封面大图。
               if(feedAd.getImageList().size()>0){
                   Util.print("原生banner显示大图");
                   // Both listener methods return false, so Glide still carries out its normal
                   // handling after these callbacks.
                   Glide.with(activity).load(feedAd.getImageList().get(0).getUrl()).listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                           // A failed image load removes the whole interstitial and clears
                           // isShowed, so nothing half-rendered stays on screen and
                           // SecondaryClosureAd can run again.
                           root.removeView(feedView);
                           isShowed=false;
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                           Util.print("原生广告大图渲染完成");
                           feedView.setVisibility(View.VISIBLE);
                           return false;
                       }
                   }).into(largeImage);
               }else {
                   Util.print("原生banner大图片url为空");
                   root.removeView(feedView);
                   isShowed=false;
               }
               break;
           case 5://视频完全展示了。
               Util.print("原生banner显示视频");
               View view = feedAd.getVideoView(activity);
               // Video ads are shown immediately, without waiting for onVideoLoaded.
               feedView.setVisibility(View.VISIBLE);
               ViewGroup adVideoGroup=feedView.findViewById(R.id.view_video_container);
               adVideoGroup.addView(view,new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
               break;
           default:
               Util.print("原生banner主内容没有显示");
               Util.print("原生banner主内容未知："+feedAd.getPatternType());
               // Unsupported pattern types are removed at once, with isShowed cleared as on the
               // failure paths.
               root.removeView(feedView);
               isShowed=false;
               break;
       }
       // setOnClickListener makes a view clickable, so this has to come before the setClickable
       // call below for that call to take effect.
       closeBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Util.print("原生插屏移除视图");
               Util.SendUnity(nativeInterstitialName,"onAdClose");
               root.removeView(feedView);
               isShowed=false;
           }
       });

       if(closeBtn!=null){
           // ran is an integer from 0 to 99. When Util.native_interstitial_close_probability is at
           // least ran, the close button stops responding until an ad click re-enables it: with a
           // setting of 30 the 31 values 0 to 30 disable it, about 31% of shows; a setting of 99
           // or more always disables it and a negative one never does.
           int ran= (int) (Math.random()*100);
           if(Util.native_interstitial_close_probability>=ran){
               closeBtn.setFocusable(false);
               closeBtn.setClickable(false);
               Util.print("原生插屏误触打开");
           }else {
               closeBtn.setFocusable(true);
               closeBtn.setClickable(true);
               Util.print("原生插屏误触关闭");
           }
       }
       // The next native interstitial is requested as soon as this one is rendered, and replaces
       // nativeInterstitialAd when it arrives.
       NativeInterstitialLoad();
   }


   /**
    * Cancels any pending pacing timer and arms a new one that sets isCanShowNativeInterstitial
    * after Util.native_interstitial_interval seconds.
    */
   private void  NativeInterstitialLoop(){
      if(nativeInterstitialTimer!=null){
          nativeInterstitialTimer.cancel();
      }
       nativeInterstitialTimer=new Timer();
       nativeInterstitialTimer.schedule(new TimerTask() {
           @Override
           public void run() {
               isCanShowNativeInterstitial=true;
               Util.print("可以显示原生插屏广告");
           }
       },Util.native_interstitial_interval* 1000);
   }
   //==================================原生插屏广告===========================================

    private void NativeAdContent(String tag,MMFeedAd ad){
        // Builds a multi-line description of a native ad for the log under tag; getIcon() is
        // dereferenced directly, so the ad must carry an icon.
        String title = ad.getTitle();
        String adDesc = ad.getDescription();
        String imgUrl = getImageUrl(ad);
        String brand = ad.getBrand();
        String ctaText = ad.getCTAText();
        String logoImage = ad.getIcon().getUrl();
        String adLabel = ad.getPatternType()+" ";
        // The brand line has no leading newline and relies on getImageUrl ending each URL with
        // one, so with an empty image list the brand lands on the same line as the image label.
        String content = "广告标题:" + title
                + "\n" + "广告描述:" + adDesc
                + "\n" + "广告主图:" + imgUrl
                + "广告标识:" + brand
                + "\n" + "操作按钮文案:" + ctaText
                + "\n" + "广告图标:" + logoImage
                + "\n" + "广告类别:" + adLabel + getAdStyleName(ad.getPatternType())
                + "\n" + "广告类型:" + getInteractType(ad.getInteractionType()) + "\n";
        Util.print(tag+":\n"+content);
    }

    /**
     * Joins every image URL, each followed by a newline; an empty list gives an empty string.
     */
    private String getImageUrl(final MMFeedAd adData) {
        StringBuilder imgUrl = new StringBuilder();
        for (MMAdImage img : adData.getImageList()) {
            imgUrl.append(img.getUrl() + "\n");
        }
        return imgUrl.toString();
    }

    /**
     * Maps the SDK interaction type codes 1 to 4 to readable labels for the log; any other value
     * prints as unknown.
     */
    private String getInteractType(int interactType) {
        switch (interactType) {
            case 1:
                return "download";
            case 4:
                return "makecall";
            case 3:
                return "deeplink";
            case 2:
                return "webpage";
            default:
                return "unknown";
        }
    }

    /**
     * Styles 3 and 4 share one label; values without a case keep the default label.
     */
    private String getAdStyleName(int index) {
        String name = "未知";
        switch (index) {
            case 1:
                name = "大图";
                break;
            case 2:
                name = "小图";
                break;
            case 3:
            case 4:
                name = "组图";
                break;
        }
        return name;
    }
  //==================以下是插屏广告逻辑===================================
//===========================插屏自动显示机制===============================
    private void TimeOutRun(int interval){
        // Closes the interstitial window at once and reopens it after interval seconds. Cancelling
        // the old timer first means only the latest call counts: if an interstitial close asks for
        // 30 s and a reward close 10 s later asks for 60 s, the window opens 60 s after the reward
        // close, not 30 s after the interstitial close.
        isTimeOut=false;
        if(secondaryTimer!=null){
            secondaryTimer.cancel();
        }
        secondaryTimer=new Timer();
        // The task runs on the timer's own thread and only flips the static flag; the show methods
        // read it later.
        secondaryTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                 isTimeOut =true;
                 Util.print("半屏插屏 与  竖屏全屏视频 可以显示");
            }
        }, interval* 1000);

    }

     /**
      * Public entry for the close of a secondary screen: unless an ad from an earlier call is
      * still marked as showing, it draws a random number, picks one interstitial kind and then
      * restarts the window with Util.secondaryClosedInterval seconds.
      */
     public void SecondaryClosureAd(){
          if(isShowed){return;}
          // ran is 0 to 99: values 0 to 30 (31 of 100) pick the half-screen interstitial, 31 to 80
          // (50 of 100) pick the native interstitial or, with native ads disabled, the half-screen
          // one, and 81 to 99 (19 of 100) pick the full-screen interstitial.
          int ran= (int) (Math.random()*100);
          if(ran<=30){
              Util.print("二级界面关闭显示半屏插屏");
              // isShowed is set to whether the show can really happen, evaluated before
              // HalfInterstitialShow runs; with the window closed it stays false, yet execution
              // still reaches TimeOutRun below and restarts the wait.
              isShowed=isTimeOut&&mHalfAd.getValue()!=null;
              HalfInterstitialShow();
          }else if(ran>30&&ran<=80){
              if(Util.native_enable){
                  Util.print("二级界面关闭显示原生插屏");
                  // The native branch ignores isTimeOut, so a native interstitial can appear while
                  // the window is closed, and the window is still restarted afterwards.
                  isShowed=nativeInterstitialAd.getValue()!=null;
                  NativeInterstitialShow();
              }else {
                  Util.print("二级界面关闭显示半屏插屏");
                  if(isTimeOut){
                      isShowed=mHalfAd.getValue()!=null;
                      HalfInterstitialShow();
                  }else {
                      // With the window closed the method returns before TimeOutRun, leaving the
                      // current countdown running.
                      return;
                  }
              }
          }else if(ran>80){
              if(isTimeOut){
                  // This branch does not set isShowed, so a later call can still pick another ad
                  // while the full-screen one is on screen.
                  InterstitialShow();
              }else {
                  return;
              }
          }
          // Runs after the show call, whose isTimeOut check has already passed, so closing the
          // window here does not cancel the ad just accepted.
          TimeOutRun(Util.secondaryClosedInterval);
          Util.print("二级界面关闭切换开关："+isShowHalf);
     }
    /**
     * When the pacing timer has fired, shows the cached native interstitial, clears the flag and
     * restarts the timer. The flag is cleared even if NativeInterstitialShow returns early for
     * lack of an ad, so a missed slot waits a full interval.
     */
    public void NativeInterstitial_Show(){
        if(isCanShowNativeInterstitial){
            NativeInterstitialShow();
            isCanShowNativeInterstitial=false;
            NativeInterstitialLoop();
        }
    }

//===========================插屏自动显示机制END===============================

    private  void  OpenPrivacyWindow(){
        //============打开隐私窗口===================
        PrivacyActivity.PrivateContent(activity);
    }

    /**
     * Starts the next splash activity, choosing NativeSplashActivity when Util.native_enable is
     * set and SplashActivity otherwise; the current activity is not finished here.
     */
    public  void  GotoScene(){
       Intent t;
        //============================
        if(Util.native_enable){
            Util.print("闪屏场景跳转游戏原生开屏场景");
            t=new Intent(activity, NativeSplashActivity.class);
        }else {
            Util.print("闪屏场景跳转游戏开屏场景");
            t=new Intent(activity, SplashActivity.class);
        }
        activity.startActivity(t);
    }

}
