package app.lifecycle

import event.Event

/**
 * An [Event] whose content type is not kept (the one-off events that the screens observe through
 * [EventObserver]).
 */
open class Event2(content: Any?) : Event<Any?>(content) {
    val handled: Boolean
        get() = hasBeenHandled

    /**
     * Yields content once; later reads return null, which a null content also returns.
     */
    val event: Any?
        get(
        ) {
            return getContentIfNotHandled()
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
