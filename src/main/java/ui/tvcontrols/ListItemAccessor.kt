package ui.tvcontrols

// Content type lookup for the list: every item has the null content type
internal class ListItemAccessor(
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list.
        items[index]
        return null
    }
}
