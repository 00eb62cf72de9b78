package app.events

import kotlinx.coroutines.flow.Flow

/**
 * Something that sends one-off events to its screen (a view model's [events]), which the screen
 * collects with collectEvents.
 */
interface EventSource {
    val events: Flow<Any?>
}
