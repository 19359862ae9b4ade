/* Stand-in for the ad-mediation SDK's error (Xiaomi's SDK is not available from a registry). */
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** The stand-in's answer to a load or init whose id is empty. */
    public static final int ERROR_EMPTY_ID = -1;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode
                + (errorCode == ERROR_EMPTY_ID ? ", empty ad id" : "") + "}";
    }
}
