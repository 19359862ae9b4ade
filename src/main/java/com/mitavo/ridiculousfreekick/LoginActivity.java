/*
 * Never calls finish() itself. MainActivity's onCreate finishes every activity in the shared list,
 * and that includes this one.
 */
package com.mitavo.ridiculousfreekick;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 开屏页面：记录到MainActivity.activities，再打开游戏页面
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.activities.add(this);
        Util.print("开屏页面转游戏页面");
        startActivity(new Intent(this, MainActivity.class));
    }
}
