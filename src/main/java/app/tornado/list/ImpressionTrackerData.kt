/*
 * Pairs a visibility tracker with the RecyclerView that TemplateListAdapter reports impressions
 * against.
 */
package app.tornado.list

import androidx.recyclerview.widget.RecyclerView
import tracking.GridListVisibilityTracker

data class TemplateListAdapterImpressionTrackerData(
    val gridListVisibilityTracker: GridListVisibilityTracker,
    val recyclerView: RecyclerView
)
