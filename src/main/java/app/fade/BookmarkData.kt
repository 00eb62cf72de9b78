package app.fade

/**
 * A skip range of a replay (intro, opening, ending), in player positions (ms): the skip button shows
 * while the position is inside [from]..[to], and seeks to [position], the range's end.
 */
data class BookmarkData(@JvmField val from: Long, @JvmField val to: Long) {
    @JvmField
    val position: Long = to
}
