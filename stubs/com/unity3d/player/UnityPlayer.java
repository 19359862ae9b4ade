/*
 * Stand-in for the Unity engine's player (Unity is not available from a registry): a message to
 * the game is written to the Android log under the tag "Unity".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
