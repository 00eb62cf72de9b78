/*
 * Groups the gap, padding, header and vertical-spacing settings that block layouts read;
 * ConstrainedBlockContent takes its item gap and content padding from here.
 */
package app.belly

import app.compose3.VerticalSpacingStyle
import buttonstyle.ContentTemplateFactory
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

data class BellyBlockStyle(
    val breakpoints : ContentTemplateFactory,
    val itemGap: Dp,
    val contentPadding: PaddingValues,
    val headerBlockStyle : HeaderBlockStyle,
    val verticalSpacing : VerticalSpacingStyle,
    val showMoreButtonPadding : PaddingValues
)
