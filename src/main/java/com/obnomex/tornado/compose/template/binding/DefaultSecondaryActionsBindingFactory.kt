/*
 * Resolves an item's entries into action items and splits them into a strongly bound list and a
 * weakly bound list. splitSecondaryActions maps each strong binding index to an ActionItem
 * subclass and calls bindActions, which resolves every entry with the injected icons helper and
 * download action factory. It then filters by position: the strong list keeps actions of a strong
 * class, and the weak list keeps the rest except downloads and bookmarks. Both lists are as long
 * as the entries, with null holding the positions that don't belong.
 */
package com.obnomex.tornado.compose.template.binding

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.entries
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import app.tornado2.ActionItem
import app.tornado2.TemplateDownloadActionFactory
import app.tornado2.toActionItem as resolveActionIcon
import app.binding2.SecondaryActionsBindingFactory
import javax.inject.Inject

class DefaultSecondaryActionsBindingFactory @Inject constructor(
    val iconsHelper: IconsHelper,
    val downloadActionFactory: TemplateDownloadActionFactory,
) : SecondaryActionsBindingFactory {
    override suspend fun splitSecondaryActions(
        context: Context,
        item: Item,
        randomType: ServiceIconType,
        strongBindingIndexes: Set<Int>
    ): Pair<List<ActionItem?>?, List<ActionItem?>?> {
        // Each strong binding index stands for one kind of action.
        val strongBinded = strongBindingIndexes.mapNotNull {
            when (it) {
                0 -> ActionItem.Bookmark::class.java
                in setOf(1, 3) -> ActionItem.Simple::class.java
                2 -> ActionItem.Download::class.java
                4 -> ActionItem.SocialSharing::class.java
                else -> null
            }
        }

        val actions: List<ActionItem?> =
            bindActions(
                context = context,
                action = item,
                serviceIconType = randomType,
            )

        // The match is on the exact runtime class, so entries [Bookmark, Simple, Share] with
        // indexes {0} give strong [Bookmark, null, null] and weak [null, Simple, Share].
        val strongItem = actions.map { actionItem ->
            actionItem?.takeIf { strongBinded.contains(it.javaClass) }
        }
        // Download and bookmark actions are never weakly bound.
        val weakItem = actions.map { actionItem ->
            when {
                actionItem == null -> null
                actionItem is ActionItem.Download -> null
                actionItem is ActionItem.Bookmark -> null
                strongBinded.contains(actionItem.javaClass) -> null
                else -> actionItem
            }
        }

        return Pair(strongItem, weakItem)
    }

    suspend fun bindActions(
        context: Context,
        action: Item,
        serviceIconType: ServiceIconType,
    ): List<ActionItem?> = mutableListOf<ActionItem?>().apply {
        action.entries.forEach {
            // A null entry is added as null, so each result stays at the same position as its
            // entry.
            add(it?.resolveActionIcon(context, serviceIconType, iconsHelper, downloadActionFactory))
        }
    }
}
