package ui.tvcontrols

/** Reads the item at the index and always yields null. */
internal class ItemIndexGetter(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        items[index]
        return null
    }
}
