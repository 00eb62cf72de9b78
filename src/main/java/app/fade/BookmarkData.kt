package app.fade

/**
 * A skip mark of a replay (intro, opening, ending): the player position the skip button seeks to.
 */
data class BookmarkData(@JvmField val position: Long)
