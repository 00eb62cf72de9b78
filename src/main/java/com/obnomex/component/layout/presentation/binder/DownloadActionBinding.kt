package com.obnomex.component.layout.presentation.binder

import app.tornado2.ActionItem
import app.tornado2.DownloadState
import app.tornado2.Template
import app.tornado2.TemplateDownloadActionFactory
import app.tornado2.toActionItem
import binder.TemplateListener
import com.obnomex.component.layout.domain.core.model.Item
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.entries
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType

/**
 * Shows the item's contextual action as the template's primary action, its icon resolved with
 * [iconType]. A download action takes the listener of its state: a failed download is retried,
 * any other asks for the download first. An item without an action clears the primary action.
 * The item's actions whose targets are of the template's own kinds ([Template.targetTypes]) are its
 * strong actions, each at its action's position (as `app/layout7/ItemBindingCoroutine.kt` sorts them).
 */
internal suspend fun bindDownloadAction(
    template: Template,
    item: Item,
    helper: IconsHelper,
    downloadActionFactory: TemplateDownloadActionFactory,
    onDownloadRequiredListener: TemplateListener?,
    onRetryDownloadListener: TemplateListener?,
    iconType: ServiceIconType,
) {
    val actionItem = item.action?.toActionItem(template.view.context, iconType, helper, downloadActionFactory)
    if (actionItem is ActionItem.Download) {
        val listener = if (actionItem.state is DownloadState.Error) onRetryDownloadListener else onDownloadRequiredListener
        template.setPrimaryAction(actionItem, listener)
    } else {
        template.setPrimaryAction(actionItem)
    }
    val kinds = template.targetTypes.map { TARGET_KINDS.getOrElse(it) { Target.Unknown::class.java } }
    template.setStrongActions(item.entries.map { action ->
        action?.takeIf { it.target.javaClass in kinds }?.toActionItem(template.view.context, iconType, helper, downloadActionFactory)
    })
}

/** The target kinds by their template type code. */
private val TARGET_KINDS = listOf(
    Target.App.Bookmark::class.java, Target.Layout::class.java, Target.Download::class.java,
    Target.App.RemoveFromPelmeMex::class.java, Target.SocialSharing::class.java,
)
