// Stand-in for Yandex Mobile Ads' ad request (the SDK is served by no registry here).
package com.yandex.mobile.ads.common;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
