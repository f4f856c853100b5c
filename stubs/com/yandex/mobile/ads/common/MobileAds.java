// Stand-in for Yandex Mobile Ads' SDK entry point (the SDK is served by no registry here): there
// is nothing to set up, so the listener is told at once that initialization is done.
package com.yandex.mobile.ads.common;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}
