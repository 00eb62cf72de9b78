package com.obnomex.tornado.compose.block.header

import androidx.compose.foundation.layout.PaddingValues
import app.compose3.VerticalSpacingStyle

/**
 * The style of a block header: whether its action (click and arrow) is enabled, whether the
 * title wraps its content, its padding and vertical spacing, and which title (long or short) it
 * shows.
 */
data class HeaderBlockStyle(
    val isActionEnabled: Boolean,
    val wrapContent: Boolean,
    val contentPadding: PaddingValues,
    val spacing: VerticalSpacingStyle,
    val titleVariant: TitleStyle,
) {
    enum class TitleStyle {
        Long,
        Short,
    }
}
