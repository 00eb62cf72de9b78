/*
 * Holds composables for one carousel page and for a star card. RenderItemForCarousel takes the
 * item at the pager's current page and passes it to the template renderer with the caller's click
 * and action callbacks. StarAnimatedContent switches on the star state. The unavailable and none
 * states show the card with text only, and the available state adds an image built from an
 * optional URL.
 */
package compose.tornado

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obnomex.component.layout.domain.core.model.BlockTemplateId
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import app.core2.NotificationItem
import bitmap.BitmapGenerator
import coil3.BitmapImage
import star.StarCard
import star.StarState

// Content of one page of the horizontal pager
@Composable
internal fun TemplateRenderer.RenderItemForCarousel(
    items: List<Item>,
    contentTemplateId: ContentTemplateId,
    carouselBlockTemplateId: BlockTemplateId,
    notificationItem: NotificationItem,
    onItemClick: (Item) -> Unit,
    onItemAction: (Item, Int) -> Unit,
    page: Int,
) {
    // page must be a valid index into items, otherwise this list access throws.
    val item = items[page]
    // Remembering these no-op callbacks keeps the same lambda instances across recompositions, so
    // Render gets stable bind and unbind arguments.
    val onItemBound = remember { { _: Item -> } }
    val onItemUnbound = remember { { _: Item -> } }
    Render(
        contentTemplateId,
        carouselBlockTemplateId,
        item,
        emptyMap(),
        notificationItem,
        onItemClick,
        onItemAction,
        onItemBound,
        onItemUnbound,
    )
}

// Content shown for each star state inside the animated content
@Composable
internal fun StarAnimatedContent(
    title: String,
    subtitle: String,
    description: String,
    primaryLabel: String,
    secondaryLabel: String,
    onClick: () -> Unit,
    imageUrl: String?,
    starState: StarState,
) {
    when (starState) {
        is StarState.Unavailable, StarState.None -> {
            StarCard(title, subtitle, description, primaryLabel, secondaryLabel, onClick)
        }
        is StarState.Available -> {
            val contentDescription = stringResource(2132018570)
            // Converts 8 dp to pixels with the current density and truncates the result, so at
            // density 2.75 this gives 22 px.
            val imageSize = with(LocalDensity.current) { 8.dp.toPx() }.toInt()
            // The image is keyed on URL, size and description, so it is generated again only when
            // one of them changes, and a null URL gives no image.
            val image = remember(imageUrl, imageSize, contentDescription) {
                if (imageUrl != null) {
                    BitmapImage(BitmapGenerator(imageUrl).generate(imageSize).bitmap as Bitmap, contentDescription)
                } else {
                    null
                }
            }
            StarCard(title, subtitle, description, primaryLabel, secondaryLabel, onClick, image)
        }
    }
}
