// Stand-in for Yandex Mobile Ads' banner size (the SDK is served by no registry here).
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private BannerAdSize() {
    }

    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize();
    }
}
