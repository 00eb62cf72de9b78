package app.binding2

import app.callaction.DownloadStateHolder
import app.tornado2.ActionItem

/**
 * The actions bound to one template: its primary action, its secondary actions split into the
 * strongly and weakly bound ones, and the holder of its download state.
 */
data class TemplateBinding(
    val primaryAction: ActionItem?,
    val stronglyBoundSecondaryActions: List<ActionItem?>?,
    val weaklyBoundSecondaryActions: List<ActionItem?>?,
    val downloadHelper: DownloadStateHolder?,
)
