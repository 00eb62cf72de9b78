package ui.tvcontrols

/** Reads the item at the index and always yields null. */
internal class ItemIndexLookup(
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
