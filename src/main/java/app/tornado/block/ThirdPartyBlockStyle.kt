/*
 * Groups the padding, header style and vertical spacing that a third-party block is laid out with.
 */
package app.tornado.block

import androidx.compose.foundation.layout.PaddingValues
import com.obnomex.tornado.compose.block.header.HeaderBlockStyle
import app.compose3.VerticalSpacingStyle

data class ThirdPartyBlockStyle(
    val contentPadding: PaddingValues,
    val headerBlockStyle: HeaderBlockStyle,
    val verticalSpacing: VerticalSpacingStyle,
)
