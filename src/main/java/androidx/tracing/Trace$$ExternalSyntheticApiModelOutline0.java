/*
 * Static helpers that each forward one call to a platform or library API: reading the foreground
 * of an AppBarLayout or setting its keyboard-cluster flag, building a codec PerformancePoint, and
 * building a DelegateLastClassLoader, while two methods do nothing. They keep no state and need no
 * call order.
 */
package androidx.tracing;

import android.graphics.drawable.Drawable;
import android.media.MediaCodecInfo;

import com.google.android.material.appbar.AppBarLayout;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class Trace$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ Drawable getForeground(AppBarLayout appBarLayout) {
        return appBarLayout.getForeground();
    }

    /**
     * Arguments pass through unchanged, in width, height, frame-rate order.
     */
    public static /* synthetic */ MediaCodecInfo.VideoCapabilities.PerformancePoint newPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static /* synthetic */ DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader classLoader) {
        // This loader searches dexPath before asking the parent loader.
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    /**
     * Empty body, so calls here have no effect.
     */
    public static /* synthetic */ void doNothing() {
    }

    public static /* synthetic */ void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    public static /* synthetic */ void doNothingElse() {
    }
}
