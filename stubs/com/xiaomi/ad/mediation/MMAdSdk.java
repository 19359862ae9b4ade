/*
 * Stand-in for the initialisation of Xiaomi's ad-mediation SDK (not available from a registry).
 * It answers later on the main looper, as the real SDK does: success for any app id, an error for
 * an empty one. Written from this project's callers only.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MMAdSdk {
    public interface InitListener {
        void onSuccess();

        void onFailed(MMAdError error);
    }

    public static void init(Context context, final String appId, final InitListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(appId)) {
                    listener.onFailed(new MMAdError(MMAdError.ERROR_EMPTY_ID));
                } else {
                    listener.onSuccess();
                }
            }
        });
    }

    /** Every answer of the stand-in comes later, on the main looper. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
