/*
 * Turns one layout Item into a remembered TemplateState. It first asks the action binding factory
 * to bind the item, then converts the icon slots and the background into drawables. These go to
 * remember as keys with the item, so the state is rebuilt only when one of them compares unequal.
 * Binding and icon conversion run on every recomposition, and only the TemplateState construction
 * is skipped.
 */
package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.image5.keyToUri
import app.image5.ImageLocator
import app.tornado2.toIconRef
import app.tornado2.toTornadoIncentive
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.actions
import com.obnomex.component.layout.domain.core.model.background
import com.obnomex.component.layout.domain.core.model.badge
import com.obnomex.component.layout.domain.core.model.description
import com.obnomex.component.layout.domain.core.model.getIconAt
import com.obnomex.component.layout.domain.core.model.image
import com.obnomex.component.layout.domain.core.model.label
import com.obnomex.component.layout.domain.core.model.link
import com.obnomex.component.layout.domain.core.model.progressBar
import com.obnomex.component.layout.domain.core.model.text
import com.obnomex.component.layout.domain.core.model.title
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconRef
import com.obnomex.tornado.drawable.IconsHelper
import content.metadata.Advisable
import content.metadata.ItemWithBadge
import icons.convertIconToDrawable
import serviceicon.TemplateServiceIconTypeConfig

/**
 * Builds the TemplateState for one item, reusing the stored state until the item, any icon
 * drawable or the binding changes. Kotlin form of the compiled composable in ItemUiMapper.java.
 * strongBindingIndexes goes to the action binding as its strongly bound indexes.
 */
@Composable
fun Item.mapToItemModel(
    iconsHelper: IconsHelper,
    serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    templateId: ContentTemplateId,
    actionBindingFactory: TemplateActionBindingFactory,
    downloadStates: Map<*, *> = emptyMap<Any?, Any?>(),
    strongBindingIndexes: Set<Int> = emptySet(),
): TemplateState {
    val item = this
    // This runs on every recomposition and is a remember key below, so a binding that is not equal
    // to the previous one forces a new TemplateState even for the same item.
    val binding = actionBindingFactory.bindTemplate(item, downloadStates, templateId, strongBindingIndexes)
    // Icon slots 1 to 4 are resolved in order, and a missing icon leaves its drawable null.
    val icon1 = item.getIconAt(1)?.let { it.toIconRef().convertIconToDrawable(templateId, iconsHelper, serviceIconTypeConfig) }
    val icon2 = item.getIconAt(2)?.let { it.toIconRef().convertIconToDrawable(templateId, iconsHelper, serviceIconTypeConfig) }
    val icon3 = item.getIconAt(3)?.let { it.toIconRef().convertIconToDrawable(templateId, iconsHelper, serviceIconTypeConfig) }
    val icon4 = item.getIconAt(4)?.let { it.toIconRef().convertIconToDrawable(templateId, iconsHelper, serviceIconTypeConfig) }
    // The background image id is wrapped as a ServiceIcon; with no background, the logo stays null.
    val logo = item.background?.let { IconRef.ServiceIcon(it.id) }
        ?.convertIconToDrawable(templateId, iconsHelper, serviceIconTypeConfig)
    // templateId, iconsHelper, serviceIconTypeConfig, downloadStates and strongBindingIndexes are
    // not keys themselves. A change in them refreshes the state only when it changes the binding
    // or one of the drawables.
    return remember(item, icon1, icon2, icon3, icon4, logo, binding) {
        // Text fields and captions are read straight from the item. extraHighlight is set only for
        // an ItemWithBadge, which is then cast to ClassicItem, and incentives stays null when the
        // item has no actions. hasWeakActions is false for a null or all-null
        // weaklyBoundSecondaryActions list and true once one entry is non-null, so [null, a] gives
        // true.
        TemplateState(
            title = item.title,
            extraTitle = item.link,
            description = item.description,
            details = item.text,
            extraDetails = item.label,
            highlight = item.badge,
            extraHighlight = (item as? ItemWithBadge)?.let { (it as ClassicItem).extraHighlight },
            imageUri = ImageLocator.Companion.keyToUri(item.image?.id),
            imageCaption = item.image?.caption,
            imageLogoUri = ImageLocator.Companion.keyToUri(item.background?.id),
            imageLogoCaption = item.background?.caption,
            icons = TemplateIconState(
                icon1, item.getIconAt(1)?.caption,
                icon2, item.getIconAt(2)?.caption,
                icon3, item.getIconAt(3)?.caption,
                icon4, item.getIconAt(4)?.caption,
                logo, item.background?.caption,
            ),
            incentives = item.actions?.map { it.toTornadoIncentive() },
            contentAdvisory = (item as? Advisable)?.contentAdvisory,
            progress = item.progressBar?.progressValue,
            hasWeakActions = binding.weaklyBoundSecondaryActions.orEmpty().any { it != null },
            actionBinding = binding,
        )
    }
}
