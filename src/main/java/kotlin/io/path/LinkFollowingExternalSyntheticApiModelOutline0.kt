/*
 * Each function forwards one property read, property write or constructor call to an Android or
 * widget type. With @JvmStatic, Java callers can invoke them as static methods without the object
 * instance. None of them keep state, so they may be called in any order.
 */
package kotlin.io.path

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.HardwareRenderer
import android.graphics.RenderNode
import android.graphics.drawable.Drawable
import android.view.accessibility.AccessibilityEvent
import com.yandex.div.core.util.SafePopupWindow
import com.yandex.div.core.widget.DivViewWrapper
import com.yandex.div.internal.widget.EllipsizedTextView
import com.yandex.div.internal.widget.FrameContainerLayout
import java.nio.file.FileSystemException

/**
 * Static wrappers around API-level-specific constructors and accessors.
 */
object LinkFollowingExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun doNothing() {
    }

    /**
     * Like doNothing, the body is empty, so a call only returns Unit.
     */
    @JvmStatic
    fun doNothingElse() {
    }

    @JvmStatic
    fun getForeground(frameContainerLayout: FrameContainerLayout): Drawable? {
        // The result is nullable because the layout may have no foreground drawable set.
        return frameContainerLayout.foreground
    }

    @JvmStatic
    fun getForegroundGravity(frameContainerLayout: FrameContainerLayout): Int {
        return frameContainerLayout.foregroundGravity
    }

    @JvmStatic
    fun getHyphenationFrequency(ellipsizedTextView: EllipsizedTextView): Int {
        return ellipsizedTextView.hyphenationFrequency
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(divViewWrapper: DivViewWrapper, enabled: Boolean) {
        // Kotlin property syntax here calls the wrapper's setter with the given flag.
        divViewWrapper.defaultFocusHighlightEnabled = enabled
    }

    @JvmStatic
    fun setTouchModal(safePopupWindow: SafePopupWindow, touchModal: Boolean) {
        safePopupWindow.isTouchModal = touchModal
    }

    @JvmStatic
    fun newAccessibilityEvent(eventType: Int): AccessibilityEvent {
        // A new event is built on every call; nothing is cached or reused.
        return AccessibilityEvent(eventType)
    }

    @JvmStatic
    fun newBlendModeColorFilter(color: Int, blendMode: BlendMode): BlendModeColorFilter {
        return BlendModeColorFilter(color, blendMode)
    }

    @JvmStatic
    fun newHardwareRenderer(): HardwareRenderer {
        return HardwareRenderer()
    }

    @JvmStatic
    fun newRenderNode(name: String): RenderNode {
        return RenderNode(name)
    }

    @JvmStatic
    fun newFileSystemException(file: String): FileSystemException {
        // The one-argument constructor stores the string as the file path and leaves the other
        // file and the reason null.
        return FileSystemException(file)
    }
}
