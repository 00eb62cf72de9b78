package app.layout7

import app.tornado2.Template
import app.tornado2.resolveActionIcon
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.actions
import com.obnomex.component.layout.presentation.binder.TemplateBinderImpl
import com.obnomex.tornado.drawable.ServiceIconType

/**
 * Resolves the icons of the item's actions and passes
 * the resulting action items to the template.
 */
internal class ActionsIconCoroutine(
    val template: Template,
    val item: Item,
    val binder: TemplateBinderImpl,
    val iconTypeArg: ServiceIconType,
) {

    /**
     * Resolves an action item for each action
     * of the item, skipping the ones that give none,
     * and sets them on the template
     */
    suspend operator fun invoke() {
        // Keeps the order of the actions and drops those for which resolveActionIcon gives null,
        // so the list may be shorter than item.actions.
        val strongActions = item.actions.mapNotNull { action ->
            action.resolveActionIcon(
                context = template.view.context,
                serviceIconType = iconTypeArg,
                serviceIconsHelper = binder.iconsHelper,
                onDemandDownloadActionFactory = binder.downloadActionFactory,
            )
        }
        // Passed on even when empty, so the template is always told which action items it has.
        template.setActionItems(strongActions)
    }
}
