/* Stand-in for the ad-mediation SDK's ad image (Xiaomi's SDK is not available from a registry). */
package com.xiaomi.ad.mediation;

public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
