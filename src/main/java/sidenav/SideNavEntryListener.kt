package sidenav

/**
 * Told which side navigation entry was chosen; [animated] is false when the choice comes from code
 * rather than from the user moving through the menu.
 */
interface SideNavEntryListener {
    fun onEntrySelected(index: Int, animated: Boolean)
}
