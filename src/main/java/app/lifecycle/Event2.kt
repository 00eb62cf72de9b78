package app.lifecycle

open class Event2(val content: Any?) {
    var handled: Boolean = false
        private set

    /**
     * Yields content once; later reads return null, which a null content also returns.
     */
    val event: Any?
        get(
        ) {
            if (handled) {
                return null
            }
            handled = true
            return content
        }

    /**
     * Compares content only; handled is ignored.
     */
    final override fun equals(o: Any?): Boolean {
        if (this.javaClass.isInstance(o) && (o as Event2).content == content) {
            return true
        }
        return false
    }

    final override fun hashCode(): Int {
        return if (content != null) content.hashCode() else 0
    }

    final override fun toString(): String {
        return "Event( $content )"
    }
}
