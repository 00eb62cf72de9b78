/*
 * Holds the layout values for a jumbotron square overlay (sizes, padding, column limits, text
 * styles and display flags) as an immutable value type. As a data class, it still gets generated
 * equality, hashing, copy and component functions over all thirteen properties; only toString is
 * written by hand.
 */
package app.calltoaction

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle

data class JumbotronSquareOverlayStyle(
    val contentMaxWidth: Dp,
    val contentPadding: PaddingValues,
    val columnCount: Int,
    val logoHeight: Dp,
    val maxItemsInColumn: Int,
    val metadataMaxWidth: Dp,
    val metadataDetailTextStyle: TornadoTextStyle,
    val metadataTitleTextStyle: TornadoTextStyle,
    val shouldDisplayCloseButton: Boolean,
    val shouldDisplayServiceIcon: Boolean,
    val titleTextStyle: TornadoTextStyle,
    val verticalGap: Dp,
    val formatClickableLinks: Boolean,
) {
    /**
     * Builds the same shape as the generated form, for example
     * JumbotronSquareOverlayStyle(contentMaxWidth=..., contentPadding=..., ...), with all thirteen
     * properties in declaration order. A property added to the constructor has to be appended here
     * as well, or it will not appear in the output.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("JumbotronSquareOverlayStyle(contentMaxWidth=")
        builder.append(this.contentMaxWidth.toString())
        builder.append(", contentPadding=")
        builder.append(this.contentPadding)
        builder.append(", columnCount=")
        builder.append(this.columnCount)
        builder.append(", logoHeight=")
        builder.append(this.logoHeight.toString())
        builder.append(", maxItemsInColumn=")
        builder.append(this.maxItemsInColumn)
        builder.append(", metadataMaxWidth=")
        builder.append(this.metadataMaxWidth.toString())
        builder.append(", metadataDetailTextStyle=")
        builder.append(this.metadataDetailTextStyle)
        builder.append(", metadataTitleTextStyle=")
        builder.append(this.metadataTitleTextStyle)
        builder.append(", shouldDisplayCloseButton=")
        builder.append(this.shouldDisplayCloseButton)
        builder.append(", shouldDisplayServiceIcon=")
        builder.append(this.shouldDisplayServiceIcon)
        builder.append(", titleTextStyle=")
        builder.append(this.titleTextStyle)
        builder.append(", verticalGap=")
        builder.append(this.verticalGap.toString())
        builder.append(", formatClickableLinks=")
        builder.append(this.formatClickableLinks)
        builder.append(')')
        return builder.toString()
    }

}
