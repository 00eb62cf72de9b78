/*
 * Passes an Event2's unhandled payload to onEvent only when it is a filterClass instance; null or
 * other-typed payloads are dropped.
 */
package app.lifecycle

import androidx.lifecycle.Observer

class EventFilterObserver<T>(private val filterClass: Class<T>, private val onEvent: (T) -> Unit) :
    Observer<Event2> {
    override fun onChanged(event: Event2) {
        event.event
            ?.takeIf { filterClass.isInstance(it) }
            ?.let(filterClass::cast)
            ?.let(onEvent)
    }
}
