/*
 * Groups the styling values of a list block: ListBlockContent reads breakpoints for the column
 * count, and itemGap and contentPadding for both spacing and item width.
 */
package app.layout.listblock

import com.obnomex.tornado.compose.block.header.HeaderBlockStyle
import buttonstyle.ContentTemplateFactory
import app.compose3.VerticalSpacingStyle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
data class ListBlockStyle(
    val breakpoints: ContentTemplateFactory,
    val itemGap: Dp,
    val contentPadding: PaddingValues,
    val headerBlockStyle: HeaderBlockStyle,
    val verticalSpacing: VerticalSpacingStyle,
)
