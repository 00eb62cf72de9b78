/*
 * Draws an item as a jumbotron square card. render binds the item's actions through
 * TemplateActionBindingFactory and starts loading the service icon outside composition. It then
 * copies the item's text, images, progress, incentives and metadata into one JumbotronSquareState,
 * which both JumbotronSquare and JumbotronSquareContent draw from. Click and focus handling go on
 * the card modifier, while the state carries the scope's callbacks unchanged.
 */
package com.obnomex.tornado.compose.template

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.actions
import com.obnomex.component.layout.domain.core.model.background
import com.obnomex.component.layout.domain.core.model.description
import com.obnomex.component.layout.domain.core.model.getIconAt
import com.obnomex.component.layout.domain.core.model.image
import com.obnomex.component.layout.domain.core.model.label
import com.obnomex.component.layout.domain.core.model.link
import com.obnomex.component.layout.domain.core.model.progressBar
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import androidx.compose.foundation.clickable
import androidx.compose.ui.focus.focusProperties
import jumbotron.JumbotronSquare
import app.icons2.JumbotronIconLoader
import serviceicon.TemplateServiceIconTypeConfig
import app.image5.ImageLocator
import app.image5.keyToUri
import javax.inject.Inject
import jumbotron.JumbotronSquareContent
import app.calltoaction.JumbotronSquareState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import app.ui.components2.TemplateRenderer2
import layout3.TemplateScope
import app.tornado2.TornadoAdditionalMetadata
import app.tornado2.toTornadoIncentive

/**
 * render uses templateActionBindingFactory directly and does not read iconsHelper or
 * serviceIconTypeConfig itself, but it hands this instance to JumbotronIconLoader.
 */
public class CommonJumbotronSquareTemplateFactory @Inject public constructor(
    val templateActionBindingFactory: TemplateActionBindingFactory,
    val iconsHelper: IconsHelper,
    val serviceIconTypeConfig: TemplateServiceIconTypeConfig
) : TemplateRenderer2 {
    @Composable
    public override fun TemplateScope.render(modifier: Modifier) {
        val item1 = item
        val downloadStates1 = downloadStates
        val templateId = ContentTemplateId.JumbotronSquare
        // The set goes to bindTemplate as it is; setOf keeps insertion order, so code that
        // iterates it sees 2 before 0.
        val buttonIndexes: Set<Int> = setOf(2, 0)
        // The binding is rebuilt on every recomposition, not remembered, so it follows the latest
        // item and download states.
        val templateBinding = templateActionBindingFactory.bindTemplate(item1,
                downloadStates1, templateId, buttonIndexes)
        val context = LocalContext.current
        val serviceIcon = item.getIconAt(2)
        val primaryAction = templateBinding.primaryAction
        // A null list stays null, while null entries are dropped: [a, null, b] becomes [a, b].
        val stronglyBoundSecondaryActions = templateBinding.stronglyBoundSecondaryActions?.filterNotNull()
        val weaklyBoundSecondaryActions = templateBinding.weaklyBoundSecondaryActions?.filterNotNull()
        val downloadHelper = templateBinding.downloadHelper
        val bookmarkStates1 = bookmarkStates
        val onPrimaryActionClick1 = onPrimaryActionClick
        val onSecondaryActionClick1 = onSecondaryActionClick
        val onMoreActionClick1 = onMoreActionClick
        val onOverlayClick1 = onOverlayClick
        // One loader is kept until the factory, context or service icon changes, so the load below
        // is not restarted on each recomposition.
        val iconLoader = remember(this@CommonJumbotronSquareTemplateFactory, context,
                serviceIcon) {
            JumbotronIconLoader(
            this@CommonJumbotronSquareTemplateFactory, context, serviceIcon)
        }
        // The service icon is loaded outside composition and stays null until it arrives.
        val serviceIconFlow =
                produceState<Drawable?>(null, iconLoader) { value = iconLoader.load() as Drawable? }.value
        val serviceIconContentDescription = serviceIcon?.caption
        val title = item.title
        // The card fields come from item fields with other names: link fills extraTitle, title
        // fills both title and author, label fills extraDetails.
        val subtitle = item.link
        val header = item.title
        val header2 = item.label
        val subHeader = item.description
        val square =
                ImageLocator.Companion.keyToUri(item.image?.id)
        val squareContentDescription = item.image?.caption
        val bg = ImageLocator.Companion.keyToUri(item.background?.id)
        val bgContentDescription = item.background?.caption
        val progressRatio = item.progressBar
        // Null actions give null incentives, and an empty list gives an empty one.
        val nullableIncentive = item.actions?.map {
            it.toTornadoIncentive()
        }
        // Only a ClassicItem carries additional metadata; any other item type yields null here.
        val nullableAdditionalInfo = (item as? ClassicItem)?.additionalMetadata?.map {
            TornadoAdditionalMetadata(
            it.title,
            it.details)
        }
        // TemplateRenderer has already bound the scope's click callbacks to the item, so they need
        // no item argument here.
        val jumbotronSquareState = JumbotronSquareState(
            title = title,
            extraTitle = subtitle,
            author = header,
            extraDetails = header2,
            description = subHeader,
            imageCaption = squareContentDescription,
            imageUri = square,
            logoCaption = bgContentDescription,
            logoUri = bg,
            progressBar = progressRatio,
            incentives = nullableIncentive,
            additionalMetadata = nullableAdditionalInfo,
            serviceIconDrawable = serviceIconFlow,
            serviceIconContentDescription = serviceIconContentDescription,
            action = primaryAction,
            stronglyBoundSecondaryActions = stronglyBoundSecondaryActions,
            weaklyBoundSecondaryActions = weaklyBoundSecondaryActions,
            downloadHelper = downloadHelper,
            bookmarkStates = bookmarkStates1,
            onPrimaryActionClick = onPrimaryActionClick1,
            onSecondaryActionClick = onSecondaryActionClick1,
            onMoreActionClick = onMoreActionClick1,
            onOverlayClick = onOverlayClick1
        )
        // clickable uses the scope's interactionSource and no indication, so a click runs
        // onPrimaryActionClick without a ripple.
        JumbotronSquare(
            jumbotronSquareState,
            // The content draws the item's buttons (the primary action's first), and they take the focus: the card itself
            // takes none, so a focus request or a key move goes into its buttons.
            modifier.focusProperties { canFocus = false }.clickable(this.interactionSource, null, onClick = this.onPrimaryActionClick),
            null
        ) {
            // The content reads the same state object as the card, so both show the same data.
            JumbotronSquareContent(jumbotronSquareState)
        }
    }
}
