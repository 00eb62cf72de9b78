/*
 * A LiveData observer that hands an Event's content to the callback only when
 * getContentIfNotHandled returns non-null.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import event.Event

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) :
    Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()
            ?.let(onEventUnhandledContent)
    }
}
