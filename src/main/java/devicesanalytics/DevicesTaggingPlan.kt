package devicesanalytics

import content.metadata.Layout

/**
 * Page events of the devices gate screen: its layout page shown, then closed.
 */
interface DevicesTaggingPlan {

    fun reportPageOpen(layout: Layout, section: String, entityType: String?, entityId: String?, renderDurationMs: Long)

    fun reportPageClose()
}
