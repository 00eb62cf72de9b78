package zalratia

/**
 * A host that shows or hides its navigation menu for the layout screen it holds (hidden while the
 * layout is shown full screen).
 */
interface NavigationVisibilityHandler {
    fun setVisible(visible: Boolean)
}
