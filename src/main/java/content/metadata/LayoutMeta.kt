package content.metadata

/**
 * The pagination of a layout: the next page to load, or null when there is none.
 */
data class LayoutMeta(val nextPage: Int?)
