// Stand-in for Yandex Mobile Ads' impression data (the SDK is served by no registry here). No ad
// is shown, so none is ever made.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
