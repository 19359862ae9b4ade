/*
 * Runs when the process starts, before any activity. The SDK answers through its listener, and
 * only success sets Util.isInit, so after a failed init the flag stays false and the failure is
 * only logged.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Application;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

/**
 * 初始化广告SDK，完成后PrivacyActivity才转到开屏页面
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMAdSdk.init(this, cfg.appId, new MMAdSdk.InitListener() {
            @Override
            public void onSuccess() {
                Util.print("广告SDK初始化成功");
                Util.isInit = true;
            }

            @Override
            public void onFailed(MMAdError error) {
                Util.print("广告SDK初始化失败：" + error);
            }
        });
    }
}
