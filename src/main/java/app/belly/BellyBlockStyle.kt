package app.belly

import E.n0_2
import a1.g_2
import app.compose3.VerticalSpacingStyle
import buttonstyle.ContentTemplateFactory
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle

/**
 * itemGap and contentPadding both feed the item width computed in ConstrainedBlockContent.
 */
data class BellyBlockStyle(
    val breakpoints : ContentTemplateFactory,
    val itemGap: g_2,
    val contentPadding: n0_2,
    val headerBlockStyle : HeaderBlockStyle,
    val verticalSpacing : VerticalSpacingStyle,
    val showMoreButtonPadding : n0_2
)
