package app.layout.legacy

import app.time.Duration2
import com.obnomex.component.layout.domain.core.model.navigation.NavigationGroup

/**
 * Which layout a screen shows and how it got there: the section and the entity (type and id) of
 * the layout, its depth in the navigation, whether it may be refreshed, its auto-refresh
 * strategy, the navigation groups of its section, whether it is shown as an overlay, and its
 * title.
 */
data class LayoutInfo(
    val sectionCode: String,
    val type: String,
    val id: String,
    val depth: Int,
    val shouldRefreshLayout: Boolean,
    val refreshStrategy: Duration2?,
    val navigation: List<NavigationGroup>?,
    val isOverlay: Boolean,
    val title: String? = null,
) {
    val section: String
        get() = sectionCode

    val entityType: String
        get() = type

    val entityId: String
        get() = id
}
