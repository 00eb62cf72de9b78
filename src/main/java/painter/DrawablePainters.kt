package painter

import android.graphics.drawable.Drawable
import android.os.Handler
import androidx.compose.ui.geometry.Size

/**
 * The main-looper handler that a painted drawable's scheduled frames are posted to; built on first
 * use and shared by every painter.
 */
internal val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)

/**
 * The drawable's intrinsic size; unspecified when the drawable has none (intrinsic width or height
 * -1, a colour for example).
 */
internal val Drawable.intrinsicSize: Size
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }
