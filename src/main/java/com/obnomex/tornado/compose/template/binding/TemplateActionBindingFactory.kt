/*
 * Turns a content item into a template binding that holds a primary action, strongly and weakly
 * bound secondary actions and, when a download action exists, a download state holder. The
 * composable bindTemplate reads the context and remembers the result of the suspending
 * bindTemplate. That overload picks the service icon type for the template id and resolves the
 * item's own action. It hands the split of secondary actions to the injected
 * SecondaryActionsBindingFactory and looks up the download state in the given map.
 */
package com.obnomex.tornado.compose.template.binding

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.component.layout.domain.core.model.Item
import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import app.tornado2.ActionItem
import app.tornado2.TemplateDownloadActionFactory
import app.tornado2.toActionItem as resolveActionIcon
import app.binding2.SecondaryActionsBindingFactory
import app.binding2.TemplateBinding as ActionResult
import app.callaction.DownloadState
import app.callaction.DownloadStateHolder
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class TemplateActionBindingFactory @Inject constructor(
    val iconsHelper: IconsHelper,
    val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    val downloadActionFactory: TemplateDownloadActionFactory,
    val secondaryActionsBindingFactory: SecondaryActionsBindingFactory,
) {
    @Composable
    fun bindTemplate(
        item: Item?,
        downloadStates: Map<*, *>,
        id: ContentTemplateId?,
        templateStrongBindingIndexes: Set<Int>
    ): ActionResult {
        val context = LocalContext.current
        // The binding is resolved again only when the item or the download states change.
        val actionBinding = remember(item, downloadStates) {
            // runBlocking runs the suspending overload to completion on the composing thread, so
            // composition waits until all actions are resolved.
            runBlocking {
                bindTemplate(
                    id = id,
                    context = context,
                    strongBindingIndexes = templateStrongBindingIndexes,
                    action = item,
                    downloadStates = downloadStates,
                )
            }
        }
        return actionBinding
    }

    suspend fun bindTemplate(
        id: ContentTemplateId?,
        context: Context,
        strongBindingIndexes: Set<Int>,
        action: Item?,
        downloadStates: Map<*, *>,
    ): ActionResult {
        // A null id, or a null result from iconTypeFor, falls back to the configured default icon
        // type.
        val serviceIconType = id?.let { serviceIconTypeConfig.iconTypeFor(it) }
            ?: serviceIconTypeConfig.defaultServiceIconType
        val primaryAction = action?.let { bindPrimaryAction(context, it, serviceIconType) }
        // A null item gives a null primary action, null strong and weak lists and, in turn, no
        // download holder.
        val (strong, weak) = action?.let {
            secondaryActionsBindingFactory.splitSecondaryActions(context, it, serviceIconType, strongBindingIndexes)
        } ?: Pair(null, null)
        // The download state is looked up by the id of the item's first download action.
        val download = (listOf(primaryAction) + strong.orEmpty()).firstOrNull { it is ActionItem.Download }
            as ActionItem.Download?
        val downloadHelper = download?.let {
            DownloadStateHolder().apply {
                // A missing entry, or a value that is not a DownloadState, falls back to
                // DownloadStateHolder.defaultState.
                state = downloadStates[it.id] as? DownloadState ?: DownloadStateHolder.defaultState
            }
        }
        return ActionResult(primaryAction, strong, weak, downloadHelper)
    }

    /**
     * Resolves only the item's own action, with the same helpers used for the secondary entries,
     * and gives null when the item has no action.
     */
    private suspend fun bindPrimaryAction(
        context: Context,
        action: Item,
        serviceIconType: ServiceIconType,
    ): ActionItem? = action.action?.resolveActionIcon(
        context = context,
        serviceIconType = serviceIconType,
        iconsHelper = iconsHelper,
        downloadActionFactory = downloadActionFactory,
    )
}
