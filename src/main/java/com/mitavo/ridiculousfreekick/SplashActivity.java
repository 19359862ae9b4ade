/*
 * Shows the activity_privacy layout as a plain opening screen and finishes after a fixed 2000 ms,
 * which returns to the activity below it.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * 开屏场景：显示片刻后回到游戏
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // The delayed finish runs on the main looper, so finish() is called on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Util.print("开屏场景结束，回到游戏");
                finish();
            }
        }, 2000);
    }
}
