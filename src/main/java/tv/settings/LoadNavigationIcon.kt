/*
 * Shows a navigation entry's icon as a focusable drawable built with the icon view's context; the
 * caption is null when the entry has no icon.
 */
package tv.settings

import com.obnomex.component.layout.domain.core.model.navigation.NavigationEntry
import com.obnomex.shared.tv.feature.grid.MosaicNavigationEntryBinder
import ui.card2.CardViewHolder

suspend fun MosaicNavigationEntryBinder.loadNavigationIcon(
    iconHolder: CardViewHolder,
    iconView: CardViewHolder,
    navComponent: NavigationEntry
) {
    iconHolder.showImage(focusableIconsProvider.createFocusableDrawable(iconView.root.context, navComponent.icon), navComponent.icon?.caption)
}
