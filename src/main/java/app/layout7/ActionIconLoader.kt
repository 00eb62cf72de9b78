/*
 * Couples one item's action to one template view, drawing the icon helper and download factory
 * from the binder and the context from the view itself.
 */
package app.layout7

import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.ServiceIconType
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.toActionItem as resolveActionIcon

/**
 * Resolves [Item.action] to an [ActionItem] (`null` when there is no action) and hands it to [targetView]
 * via [Template.setActionItem].
 */
internal class ActionIconLoader(
    private val item: Item,
    private val binder: TemplateBinderImpl,
    private val iconType: ServiceIconType,
    private val targetView: Template,
) {
    /**
     * Must run in a coroutine, because it is declared suspend.
     */
    suspend fun load() {
        // With no action, the safe call skips resolution entirely and leaves actionItem null.
        val actionItem = item.action?.resolveActionIcon(
            context = targetView.view.context,
            serviceIconType = iconType,
            iconsHelper = binder.iconsHelper,
            downloadActionFactory = binder.downloadActionFactory,
        )
        // Called even when actionItem is null, so the view is updated for an item without an
        // action too.
        targetView.setActionItem(actionItem)
    }
}
