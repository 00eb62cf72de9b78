package app.lifecycle

import androidx.lifecycle.Observer

class EventObserver(private val onEventUnhandledContent: (Any?) -> Unit) :
    Observer<Event2> {
    /**
     * Skips handled events and events whose content is null.
     */
    override fun onChanged(value: Event2) {
        value.event
            ?.let(onEventUnhandledContent)
    }
}
