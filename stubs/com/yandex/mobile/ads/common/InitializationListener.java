// Stand-in for Yandex Mobile Ads' initialization listener (the SDK is served by no registry here).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
