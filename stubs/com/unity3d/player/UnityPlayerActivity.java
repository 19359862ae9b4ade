/*
 * Stand-in for the Unity engine's game screen (Unity is not available from a registry): a plain
 * Activity with nothing in it, which the project's MainActivity extends.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
