/*
 * Hosts the Unity player. Once created, it finishes every activity that earlier screens put in the
 * static list, empties the list, and hands itself to the ad manager singleton.
 */
package com.mitavo.ridiculousfreekick;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏页面：关闭之前的页面，初始化广告
 */
public class MainActivity extends UnityPlayerActivity {
    public static List<Activity> activities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Activity act : activities) {
            act.finish();
        }
        // Emptying the list stops it holding on to finished activities.
        activities.clear();
        AdsManager.getInstance().Init(this);
    }
}
