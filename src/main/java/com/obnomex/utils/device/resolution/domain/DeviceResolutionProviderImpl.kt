/*
 * Reports the screen size in pixels as a Point, computed fresh on each read of screenSize from the
 * WindowManager of the injected Context.
 */
package com.obnomex.utils.device.resolution.domain

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import androidx.core.content.ContextCompat
import javax.inject.Inject

public class DeviceResolutionProviderImpl @Inject constructor(private val context: Context) :
    DeviceResolutionProvider {

    @Suppress("DEPRECATION")
    override val screenSize: Point
        get() {
            // Throws IllegalStateException with this message when the Context yields no
            // WindowManager.
            val windowManager = checkNotNull(
                ContextCompat.getSystemService(
                    context,
                    WindowManager::class.java
                )
            ) { "WindowManager not found" }

            // API 30 and up read the maximum window metrics bounds; older versions use the
            // deprecated real display size, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = windowManager.maximumWindowMetrics.bounds
                return Point(bounds.width(), bounds.height())
            } else {
                return Point().also { windowManager.defaultDisplay.getRealSize(it) }
            }
        }

}
