// Stand-in for Yandex Mobile Ads' load error (the SDK is served by no registry here).
package com.yandex.mobile.ads.common;

public class AdRequestError {
    public final String description;

    public AdRequestError(String description) {
        this.description = description;
    }
}
