/*
 * Draws a clickable tile that shows an image, or a 16:9 placeholder when the image is missing,
 * with a text caption centred on top. Pointer clicks and key presses both call the same primary
 * action. The same interaction source goes to highlightOnFocus and clickOnKeyPress.
 */
package app.ui.components2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.obnomex.component.layout.domain.core.model.Image

import app.player5.BrushedContainer

import focus.clickOnKeyPress
import focus.focusBehavior
import focus.highlightOnFocus

import app.image5.loadPathImage

import androidx.compose.material3.Text

@Composable
fun renderImageWithText(
    image: Image?,
    text: String,
    onPrimaryActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same source survives recomposition, and shared by highlightOnFocus and
    // clickOnKeyPress so both see one set of interactions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .highlightOnFocus(interactionSource)
            .focusBehavior({ }, { })
            .clickable { onPrimaryActionClick.invoke() }
            .clickOnKeyPress(onPrimaryActionClick, interactionSource)
            .border(2.dp, Color(0xFFFF7777)),
    ) {
        if (image != null) {
            // The tile height follows image.ratio, and Crop fills that box and trims whatever
            // overflows it.
            loadPathImage(
                path = image.id,
                contentDescription = image.caption,
                modifier = Modifier.aspectRatio(image.ratio),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Without an image, keep a 16:9 area so the tile size stays the same
            BrushedContainer(
                modifier = Modifier.aspectRatio(ratio = 1.7777778f),
            ) { }
        }

        // Placed after the image in the Box, so the caption draws on top. Background comes before
        // padding, so the dark rounded backing also covers the 8.dp padding around the text.
        Text(
            text,
            Modifier
                .align(Alignment.Center)
                .background(Color(0xC0000000), RoundedCornerShape(8.dp))
                .padding(8.dp),
            Color.White,
        )
    }
}
