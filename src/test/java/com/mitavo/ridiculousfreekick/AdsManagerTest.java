/*
 * Drives the game screen under Robolectric and checks how AdsManager loads, shows, reloads and
 * spaces out each ad type, through the Unity messages read back from the log and the views it
 * adds. setUp raises every interval to an hour so nothing repeats mid-test unless a test lowers
 * one. tearDown restores the ids and drops the AdsManager singleton and Glide, so each test starts
 * with a fresh manager. Timing is real: tests sleep on the JVM clock and then idle the main looper
 * so callbacks posted from other threads run.
 */
package com.mitavo.ridiculousfreekick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The game screen as the app opens it, and AdsManager called as the game's Unity scripts call it. */
@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    /**
     * The ids as first loaded, captured once so tearDown can put back any that a test blanked.
     */
    private static final String[] IDS = {cfg.bannerId, cfg.rewardId, cfg.nativeInterstitialId, cfg.nativeSplashId,
            cfg.halfInterstitialId};
    private MainActivity game;

    @Before
    public void setUp() {
        // Statics outlive a test, so each one is reset here. An interval of 3600 s keeps every
        // timer-driven reload or show from firing during a test unless that test lowers it first.
        Util.native_enable = true;
        Util.interstitialInterval = 3600;
        Util.reward_halfInterstitial_Interstitial_Interval = 3600;
        Util.secondaryClosedInterval = 3600;
        Util.native_banner_interval = 3600;
        Util.native_interstitial_interval = 3600;
        Util.native_banenr_half_screen_count = 3;
        Util.native_interstitial_close_probability = 30;
        // Pattern 1 is what most tests render; the video test sets 5 and the overlay test sets 3.
        MMAdFeed.patternType = 1;
    }

    @After
    public void tearDown() throws Exception {
        cfg.bannerId = IDS[0];
        cfg.rewardId = IDS[1];
        cfg.nativeInterstitialId = IDS[2];
        cfg.nativeSplashId = IDS[3];
        cfg.halfInterstitialId = IDS[4];
        // Glide and the AdsManager singleton are static too. Nulling the private instance field
        // makes the next getInstance create a new manager bound to that test's game screen.
        Glide.tearDown();
        java.lang.reflect.Field instance = AdsManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private MainActivity openGame() throws InterruptedException {
        // setup() runs create, start and resume, so MainActivity.onCreate has already drained the
        // activity list and called Init before the idle.
        game = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return game;
    }

    private static void idle() throws InterruptedException {
        // The first idle runs what is queued, the 50 ms sleep gives SDK or timer threads time to
        // post back, and the second idle runs those posts.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (Glide decodes on its own threads). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 300 tries of about 10 ms each, roughly three seconds, and then fails the
        // assertion instead of hanging.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** What the game was told, through the Unity stand-in's log. */
    private static List<String> unity() {
        List<String> told = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Logged messages carry call parentheses, as in Banner.onAdShow(); stripping them lets
            // the expected lists name events plainly.
            told.add(item.msg.replace("()", ""));
        }
        return told;
    }

    private ViewGroup bannerRoot() {
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        // Takes the decor view's second-to-last child as the banner's host, so these assertions
        // depend on that child order.
        return (ViewGroup) decor.getChildAt(decor.getChildCount() - 2);
    }

    @Test
    public void gameScreenFinishesEarlierScreensLoadsEveryAdAndShowsTheBanner() throws Exception {
        // A consent screen recorded in the shared list, which the game screen is expected to
        // finish when it opens.
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        MainActivity.activities.add(privacy);
        openGame();
        assertTrue(privacy.isFinishing());
        assertTrue(MainActivity.activities.isEmpty());
        // Opening the game alone must load all six ad types and show the banner; containsAll
        // ignores order and any extra messages.
        assertTrue(unity().containsAll(List.of("Banner.onBannerAdLoaded", "Banner.onAdShow",
                "Reward.onRewardVideoAdLoaded", "HalfInterstitial.onFullScreenInterstitialAdLoaded",
                "Interstitial.onFullScreenInterstitialAdLoaded", "NativeBanner.onFeedAdLoaded",
                "NativeInterstitial.onFeedAdLoaded")));

        // The bar's first child is the click area and the second the close control. Clicking both
        // reports a click, then a dismissal, and empties the host.
        ViewGroup bar = (ViewGroup) bannerRoot().getChildAt(0);
        bar.getChildAt(0).performClick();
        bar.getChildAt(1).performClick();
        idle();
        assertEquals(0, bannerRoot().getChildCount());
        assertTrue(unity().containsAll(List.of("Banner.onAdClicked", "Banner.onAdDismissed")));

        ShadowLog.clear();
        // A real 30.1 s wait. Afterwards the log must hold exactly one banner load and one show,
        // and the host must have its bar back.
        Thread.sleep(30_100);
        idle();
        assertEquals(List.of("Banner.onBannerAdLoaded", "Banner.onAdShow"), unity());
        assertEquals(1, bannerRoot().getChildCount());
    }

    @Test
    public void rewardFromTheGameThreadReportsEachEventLoadsAgainAndRestartsTheCoolDown() throws Exception {
        openGame();
        ShadowLog.clear();
        // RewardShow is called off the main thread, as the game's own thread would call it.
        // Joining and then idling lets whatever it posted to the main looper run before the log is
        // read.
        Thread gameThread = new Thread(() -> AdsManager.getInstance().RewardShow());
        gameThread.start();
        gameThread.join();
        idle();
        // Expected order: shown, video complete, reward, closed, and then a fresh load.
        assertEquals(List.of("Reward.onAdShown", "Reward.onAdVideoComplete", "Reward.onAdReward",
                "Reward.onAdClosed", "Reward.onRewardVideoAdLoaded"), unity());

        // Both calls come right after a reward. With reward_halfInterstitial_Interstitial_Interval
        // at 3600 s neither shows anything, so the log stays at the five reward events.
        AdsManager.getInstance().HalfInterstitialShow();
        AdsManager.getInstance().InterstitialShow();
        idle();
        assertEquals(5, unity().size());
    }

    @Test
    public void interstitialsShowOnlyOnceTheCoolDownHasRunOut() throws Exception {
        // Only the gap after an interstitial is cut, to 1 s; every other interval stays at an
        // hour.
        Util.secondaryClosedInterval = 1;
        openGame();
        ShadowLog.clear();
        // The half-screen interstitial is expected to show at once after opening, even though
        // interstitialInterval is an hour.
        AdsManager.getInstance().HalfInterstitialShow();
        idle();
        assertEquals(List.of("HalfInterstitial.onAdShown", "HalfInterstitial.onAdClosed",
                "HalfInterstitial.onFullScreenInterstitialAdLoaded"), unity());

        // Asked for right after the half-screen one closed, the full interstitial is held back.
        AdsManager.getInstance().InterstitialShow();
        idle();
        assertFalse(unity().contains("Interstitial.onAdShown"));

        // 1.1 s is just past the 1 s gap, so the same call now shows.
        Thread.sleep(1100);
        AdsManager.getInstance().InterstitialShow();
        idle();
        assertTrue(unity().containsAll(List.of("Interstitial.onAdShown", "Interstitial.onAdClosed")));
        ShadowLog.clear();
        // The gap also holds the other way: a half-screen request straight after the interstitial
        // sends nothing at all.
        AdsManager.getInstance().HalfInterstitialShow();
        idle();
        assertTrue(unity().isEmpty());
    }

    @Test
    public void nativeBannerRendersReloadsOnItsIntervalAndEveryNthIsHalfScreen() throws Exception {
        // Every 2nd banner is half-screen and a reload comes every second, so the first banner is
        // the small one and the first reload is the half-screen one.
        Util.native_banenr_half_screen_count = 2;
        Util.native_banner_interval = 1;
        openGame();
        ImageView image = game.findViewById(R.id.mimo_banner_view_flipper);
        waitFor(() -> image.getDrawable() != null);
        assertTrue(((TextView) game.findViewById(R.id.mimo_banner_view_titile)).getText().length() > 0);
        assertTrue(((TextView) game.findViewById(R.id.mimo_banner_view_desc)).getText().length() > 0);
        View banner = game.findViewById(R.id.half_screen);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // The small banner's host is a tenth of the screen height while its half_screen view stays
        // INVISIBLE. On a 1920 px screen that is 192 px, against 960 px for the half-screen case
        // below.
        assertEquals(Util.getScreenHeight(game) / 10, ((View) banner.getParent()).getLayoutParams().height);

        Thread.sleep(1100);
        // Raised again once the reload is due, so no later reload replaces the half-screen banner
        // while it is being checked.
        Util.native_banner_interval = 3600;
        // A reload inflates a new half_screen view, so a change of identity shows the second
        // banner has arrived.
        waitFor(() -> game.findViewById(R.id.half_screen) != banner);
        View half = game.findViewById(R.id.half_screen);
        assertEquals(View.VISIBLE, half.getVisibility());
        assertEquals(Util.getScreenHeight(game) / 2, ((View) half.getParent()).getLayoutParams().height);
        // An explicit NativeBanenrLoad while a banner is up; the close that follows must still
        // remove it and report onAdClose.
        AdsManager.getInstance().NativeBanenrLoad();
        idle();

        game.findViewById(R.id.mimo_banner_view_close).performClick();
        assertNull(game.findViewById(R.id.half_screen));
        assertTrue(unity().contains("NativeBanner.onAdClose"));
    }

    @Test
    public void nativeInterstitialShowsOnItsIntervalAndClosesByTheCloseProbability() throws Exception {
        // A negative close probability means the close button never starts out blocked.
        Util.native_interstitial_close_probability = -1;
        openGame();
        // With its interval still an hour, NativeInterstitial_Show right after opening is expected
        // to show nothing.
        AdsManager.getInstance().NativeInterstitial_Show();
        assertNull(game.findViewById(R.id.closeBtn));
        Util.native_interstitial_interval = 1;
        openGame(); // the game screen anew: its interval starts again, now 1 s
        // Waits just past the new 1 s interval before asking again.
        Thread.sleep(1100);
        AdsManager.getInstance().NativeInterstitial_Show();
        // The overlay is the parent of the ad container. It turns VISIBLE only after Glide
        // delivers the image from its own threads, hence waitFor.
        View shown = (View) game.findViewById(R.id.view_ad_container).getParent();
        waitFor(() -> shown.getVisibility() == View.VISIBLE);
        assertTrue(((ImageView) game.findViewById(R.id.view_large_image)).getDrawable() != null);
        assertTrue(((TextView) game.findViewById(R.id.view_title)).getText().length() > 0);
        assertTrue(unity().contains("NativeInterstitial.onAdShown"));
        View close = game.findViewById(R.id.closeBtn);
        assertTrue(close.isClickable());
        close.performClick();
        assertNull(game.findViewById(R.id.closeBtn));
        assertTrue(unity().contains("NativeInterstitial.onAdClose"));

        // At probability 100 the close button is expected to start out blocked every time.
        Util.native_interstitial_close_probability = 100;
        idle();
        // NativeInterstitialShow is expected to show without waiting on
        // native_interstitial_interval, as it also does in the later tests where that interval is
        // an hour.
        AdsManager.getInstance().NativeInterstitialShow();
        idle();
        View stuck = game.findViewById(R.id.closeBtn);
        // While blocked, close is not clickable; a tap on the ad area makes it clickable, and then
        // it closes the overlay.
        assertFalse(stuck.isClickable());
        game.findViewById(R.id._ad_click).performClick();
        assertTrue(unity().contains("NativeInterstitial.onAdClicked"));
        assertTrue(stuck.isClickable());
        stuck.performClick();
        assertNull(game.findViewById(R.id.closeBtn));
    }

    @Test
    public void videoAdsPutTheVideoViewInPlace() throws Exception {
        // Pattern 5 is the video kind: the banner root is expected to hold two children and the
        // interstitial's video container one.
        MMAdFeed.patternType = 5;
        openGame();
        assertEquals(2, ((ViewGroup) game.findViewById(R.id.mimo_banner_root)).getChildCount());
        AdsManager.getInstance().NativeInterstitialShow();
        idle();
        ViewGroup video = game.findViewById(R.id.view_video_container);
        assertEquals(1, video.getChildCount());
        assertEquals(View.VISIBLE, ((View) game.findViewById(R.id.view_ad_container).getParent()).getVisibility());
        assertTrue(unity().containsAll(List.of("NativeInterstitial.onVideoLoaded", "NativeInterstitial.onVideoStart")));
    }

    /** An unknown pattern type, or an image that fails to load, leaves no invisible overlay behind. */
    @Test
    public void nativeInterstitialThatCannotRenderLeavesNoOverlay() throws Exception {
        // Set back to 1 before idling, so only the request already made sees pattern 3.
        MMAdFeed.patternType = 3;
        openGame();
        AdsManager.getInstance().NativeInterstitialShow();
        MMAdFeed.patternType = 1;
        idle();
        assertNull(game.findViewById(R.id.closeBtn));

        AdsManager.getInstance().NativeInterstitialShow();
        // A folder where the image was: unreadable, and not rewritten by the reload.
        java.io.File image = new java.io.File(game.getCacheDir(), "mm_feed_ad.png");
        assertTrue(image.delete() && image.mkdir());
        idle();
        // The image read fails on Glide's threads, so the test polls until the overlay has been
        // removed.
        waitFor(() -> game.findViewById(R.id.closeBtn) == null);
    }

    @Test
    public void secondaryClosureShowsOneOfTheInterstitials() throws Exception {
        openGame();
        // A short pause after opening, before the log is cleared, so late load messages from
        // opening are not counted.
        Thread.sleep(100);
        ShadowLog.clear();
        AdsManager.getInstance().SecondaryClosureAd();
        idle();
        List<String> told = unity();
        // Counts which of the three kinds showed; exactly one must, and the log is printed in the
        // failure message if not.
        int shown = (told.contains("HalfInterstitial.onAdShown") ? 1 : 0)
                + (told.contains("NativeInterstitial.onAdShown") ? 1 : 0)
                + (told.contains("Interstitial.onAdShown") ? 1 : 0);
        assertEquals(told.toString(), 1, shown);
    }

    /** With no half-screen or native interstitial loaded, a pick that shows nothing blocks none after it. */
    @Test
    public void secondaryClosureThatShowedNothingDoesNotBlockTheNextOne() throws Exception {
        // Blank ids make the half-screen and native interstitial loads fail, leaving only the full
        // interstitial to show, and both intervals at 0 remove any waiting.
        cfg.halfInterstitialId = "";
        cfg.nativeInterstitialId = "";
        Util.interstitialInterval = 0;
        Util.secondaryClosedInterval = 0;
        openGame();
        ShadowLog.clear();
        // Sixty calls 5 ms apart, each followed by an idle. If a pick of an unloaded kind blocked
        // later calls, the full interstitial would never show.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(5);
            AdsManager.getInstance().SecondaryClosureAd();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logs.add(item.msg);
        }
        int heldBack = 0;
        // Skips every line before the first secondary-closure log message, so only events after a
        // pick count. The raw messages here still carry their parentheses.
        while (heldBack < logs.size() && !logs.get(heldBack).startsWith("二级界面关闭显示")) {
            heldBack++;
        }
        assertTrue(logs.subList(heldBack, logs.size()).contains("Interstitial.onAdShown()"));
    }

    @Test
    public void gotoSceneOpensTheOpeningScreenThatFitsTheNativeSetting() throws Exception {
        // With native ads off, neither native kind loads and the native interstitial shows
        // nothing.
        Util.native_enable = false;
        openGame();
        assertFalse(unity().contains("NativeBanner.onFeedAdLoaded"));
        assertFalse(unity().contains("NativeInterstitial.onFeedAdLoaded"));
        AdsManager.getInstance().NativeInterstitialShow();
        assertNull(game.findViewById(R.id.closeBtn));
        AdsManager.getInstance().GotoScene();
        // GotoScene then starts the plain opening screen; getNextStartedActivity takes the
        // recorded intent.
        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        Util.native_enable = true;
        // A fresh game screen after native is turned back on, so GotoScene now starts the native
        // opening screen.
        openGame();
        AdsManager.getInstance().GotoScene();
        assertEquals(NativeSplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openingScreensReturnToTheGame() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertFalse(splash.isFinishing());
        // SplashActivity's finish is posted 2 s ahead, and idling the looper for 3 s of looper
        // time passes it without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());

        NativeSplashActivity nativeSplash = Robolectric.buildActivity(NativeSplashActivity.class).setup().get();
        ImageView image = nativeSplash.findViewById(R.id.view_large_image);
        // The native opening screen requests its ad in onCreate; the image arrives on Glide's
        // threads.
        waitFor(() -> image.getDrawable() != null);
        assertTrue(((TextView) nativeSplash.findViewById(R.id.view_title)).getText().length() > 0);
        assertTrue(unity().contains("NativeSplash.onAdShown"));
        nativeSplash.findViewById(R.id.closeBtn).performClick();
        assertTrue(nativeSplash.isFinishing());

        // An empty slot id makes the load fail, so the screen finishes itself and reports the
        // error to Unity.
        cfg.nativeSplashId = "";
        NativeSplashActivity failed = Robolectric.buildActivity(NativeSplashActivity.class).setup().get();
        idle();
        assertTrue(failed.isFinishing());
        assertTrue(unity().contains("NativeSplash.onFeedAdLoadError"));
    }

    @Test
    public void loadsWithAnEmptyAdIdReportTheErrorAndNothingCrashes() throws Exception {
        // With three ids blanked, each load error must reach Unity and the app must keep running.
        cfg.bannerId = "";
        cfg.rewardId = "";
        cfg.nativeInterstitialId = "";
        openGame();
        assertTrue(unity().containsAll(List.of("Banner.onBannerAdLoadError", "Reward.onRewardVideoAdLoadError",
                "NativeInterstitial.onFeedAdLoadError")));
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Util")) {
            // The reward failure is logged with the SDK error's text form appended, so the logged
            // line starts with its errorCode field.
            logged |= item.msg.startsWith("reward广告请求失败：MMAdError{errorCode=");
        }
        assertTrue(logged);
        // RewardShow with no reward loaded must return without throwing.
        AdsManager.getInstance().RewardShow();
        idle();
    }

    @Test
    public void privacyWindowAndBannerRemovalReachedThroughJni() throws Exception {
        openGame();
        assertEquals(1, bannerRoot().getChildCount());
        // BanenrDestory and OpenPrivacyWindow are private, so the test reaches them by reflection.
        java.lang.reflect.Method destroy = AdsManager.class.getDeclaredMethod("BanenrDestory");
        destroy.setAccessible(true);
        destroy.invoke(AdsManager.getInstance());
        assertEquals(0, bannerRoot().getChildCount());

        java.lang.reflect.Method open = AdsManager.class.getDeclaredMethod("OpenPrivacyWindow");
        open.setAccessible(true);
        open.invoke(AdsManager.getInstance());
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy.isShowing());
        // The shown dialog must carry the policy text in its content view.
        assertTrue(((TextView) policy.findViewById(R.id.content)).getText().toString().contains("Last updated"));
    }
}
