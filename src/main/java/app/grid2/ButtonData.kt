package app.grid2


/** What a block's "more" button does: the screen's reaction to it, called with the block. */
class ButtonData(val action: Function1<*, *>?, val block: Any?) {

    @Suppress("UNCHECKED_CAST")
    fun click() {
        (action as ((Any?) -> Any?)?)?.invoke(block)
    }
}
