package com.mitavo.ridiculousfreekick;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start example (not a test: outside surefire's pattern). Robolectric hosts the app:
 * it launches the launcher activity and prints the consent dialog, then opens the game screen and
 * calls AdsManager as the game's Unity scripts would. Util.print lines (tag Util) and messages to
 * the game (tag Unity) go to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(PrivacyActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("== " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
        System.out.println(((TextView) dialog.findViewById(R.id.content)).getText());
        System.out.println("[" + dialog.getButton(Dialog.BUTTON_NEGATIVE).getText() + "]  ["
                + dialog.getButton(Dialog.BUTTON_POSITIVE).getText() + "]");

        System.out.println("== 同意 → game screen");
        // short cool-downs, as the game's settings may give them, so that each call shows its ad
        Util.reward_halfInterstitial_Interstitial_Interval = 0;
        Util.secondaryClosedInterval = 0;
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        AdsManager ads = AdsManager.getInstance();
        String[] calls = {"BannerShow", "RewardShow", "HalfInterstitialShow", "InterstitialShow",
                "NativeBanenrLoad", "NativeInterstitialShow", "SecondaryClosureAd", "GotoScene"};
        for (String call : calls) {
            System.out.println("== " + call);
            AdsManager.class.getMethod(call).invoke(ads);
            idle();
        }
        ShadowLog.stream = null;
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
