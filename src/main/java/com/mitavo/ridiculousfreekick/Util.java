/*
 * Static state shared by the screens and the ad code: switch and interval values that tests
 * overwrite before opening the game, the init flag set from the SDK callback, and three helpers.
 * print logs at info level under the tag Util. SendUnity always passes an empty argument, so only
 * the object and event names reach Unity. getScreenHeight returns the default display's height in
 * pixels.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * 设置、日志和发往Unity的消息
 */
public class Util {
    //广告开关与时间间隔（秒）
    public static boolean native_enable = true;
    public static int interstitialInterval = 30;
    public static int reward_halfInterstitial_Interstitial_Interval = 30;
    public static int secondaryClosedInterval = 30;
    public static int native_banner_interval = 30;
    public static int native_interstitial_interval = 30;
    //每第N次原生banner显示为半屏
    public static int native_banenr_half_screen_count = 3;
    //原生插屏关闭按钮误触概率（0-100）
    public static int native_interstitial_close_probability = 30;
    //广告SDK初始化完成，由Timer线程读取
    public static volatile boolean isInit = false;

    public static void print(String msg) {
        Log.i("Util", msg);
    }

    public static void SendUnity(String objectName, String event) {
        UnityPlayer.UnitySendMessage(objectName, event, "");
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
