package event

/**
 * A value that is posted once through a LiveData (a navigation or a message) and must be handled
 * once: after it is handled, [getContentIfNotHandled] returns null.
 */
open class Event<out T>(val content: T) {
    var hasBeenHandled: Boolean = false
        private set

    /** Returns the content and marks it handled, or null when it was already handled. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /** Returns the content, handled or not. */
    fun peekContent(): T = content

    /** Same as [getContentIfNotHandled]. */
    fun consume(): T? = getContentIfNotHandled()

    /**
     * Offers the content to [handler] unless it was handled; it is marked handled only when
     * [handler] returns true.
     */
    fun consume(handler: (T) -> Boolean) {
        if (!hasBeenHandled && handler(content)) {
            hasBeenHandled = true
        }
    }
}
