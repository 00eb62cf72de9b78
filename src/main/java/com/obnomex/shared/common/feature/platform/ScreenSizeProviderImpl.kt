/*
 * Reports screen width and height in pixels from the context's display metrics. Both values are
 * captured once at construction and never refreshed.
 */
package com.obnomex.shared.common.feature.platform

import android.content.Context
import javax.inject.Inject
import platform.ScreenSizeProvider

class ScreenSizeProviderImpl @Inject constructor(
    context: Context
) : ScreenSizeProvider {

    override val screenWidth: Int = context.resources.displayMetrics.widthPixels
    override val screenHeight: Int = context.resources.displayMetrics.heightPixels
}
