package zalratia

import layoutparams.LayoutPosition

/**
 * A request to show the layout of an entity (type and id) of a section: [position] is the page to
 * fetch (the first when null), [searchVod] the search query of a search layout.
 */
data class ZalraTiaRequest(
    val sectionCode: String,
    val entityType: String,
    val entityId: String,
    val position: LayoutPosition?,
    val transitionInfo: List<*>?,
    val searchVod: String?,
)
