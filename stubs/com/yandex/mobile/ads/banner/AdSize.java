// Stand-in for the banner size of older Yandex Mobile Ads versions (the SDK is served by no
// registry here).
package com.yandex.mobile.ads.banner;

public class AdSize {
    private AdSize() {
    }

    public static AdSize flexibleSize(int width, int height) {
        return new AdSize();
    }
}
