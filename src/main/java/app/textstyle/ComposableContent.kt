/*
 * Builds the composable that draws a card's leading graphic from the given image or icon
 * drawables, sizing each from the card dimensions.
 */
package app.textstyle

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import app.card.CardComponents
import app.card.CardDimensions
import app.card.CardItem
import com.obnomex.component.layout.data.core.model.IconType

// Shows the image if there is one, else the icon sized by its icon type
internal fun cardIconContent(
    image: Drawable?,
    dimensions: CardDimensions,
    item: CardItem,
    icon: Drawable?,
): @Composable () -> Unit = {
    val labels = item.labels
    if (image != null) {
        CardComponents.Icon(dimensions.imageSize, image, labels?.imageDescription)
    } else if (icon != null) {
        // A null item icon or any non-service icon type falls through to the plain icon size.
        if (item.icon?.type == IconType.SERVICE_ICON) {
            CardComponents.Icon(dimensions.serviceIconSize, icon, labels?.iconDescription)
        } else {
            CardComponents.Icon(dimensions.iconSize, icon, labels?.iconDescription)
        }
    }
}
