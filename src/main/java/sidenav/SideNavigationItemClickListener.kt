package sidenav

/**
 * Told the index of the side navigation entry that was clicked.
 */
fun interface SideNavigationItemClickListener {
    fun onSideNavigationEntryClicked(index: Int)
}
