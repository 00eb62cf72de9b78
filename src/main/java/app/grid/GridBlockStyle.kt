/*
 * Holds the grid block settings as one immutable value: breakpoint template factory, item gap,
 * paddings, and header and vertical spacing styles; ShowMoreFooter reads showMoreButtonPadding to
 * pad its button.
 */
package app.grid

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.compose3.VerticalSpacingStyle
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle
import buttonstyle.ContentTemplateFactory

data class GridBlockStyle(
    val breakpoints: ContentTemplateFactory,
    val itemGap: Dp,
    val contentPadding: PaddingValues,
    val headerBlockStyle: HeaderBlockStyle,
    val verticalSpacing: VerticalSpacingStyle,
    val showMoreButtonPadding: PaddingValues
)
