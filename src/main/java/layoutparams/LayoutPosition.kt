package layoutparams

/**
 * Where to open a layout: the page of its blocks to fetch (the layout call's page index).
 */
data class LayoutPosition(val index: Int)
