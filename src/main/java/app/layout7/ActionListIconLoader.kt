package app.layout7

import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.ServiceIconType
import app.tornado2.ActionItem
import app.tornado2.Template
import app.tornado2.toActionItem as resolveActionIcon

/**
 * Resolves each [LegacyTemplateSecondaryActionsBinding.strongActions] entry to an [ActionItem] (`null` for a
 * `null` action) and hands the list, order preserved, to [targetView] via [Template.setActionItems].
 */
internal class ActionListIconLoader(
    private val targetView: Template,
    private val bindings: LegacyTemplateSecondaryActionsBinding,
    private val iconType: ServiceIconType,
    private val binder: TemplateBinderImpl,
) {
    suspend fun load() {
        // map keeps size and order, so entry n matches strongActions[n]. Null actions stay in
        // place as null rather than being dropped.
        val iconItems = bindings.strongActions.map { action ->
            action?.resolveActionIcon(
                context = targetView.view.context,
                serviceIconType = iconType,
                iconsHelper = binder.iconsHelper,
                downloadActionFactory = binder.downloadActionFactory,
            )
        }
        // The list is set once, after every entry has resolved. An empty strongActions still sets
        // an empty list.
        targetView.setActionItems(iconItems)
    }
}
