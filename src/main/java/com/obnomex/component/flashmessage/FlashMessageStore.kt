/*
 * Keeps one shared flow of flash messages that acts as both supplier and consumer. publish pushes
 * each message without suspending, and new collectors replay the newest eight.
 */
package com.obnomex.component.flashmessage

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Singleton
class FlashMessageStore @Inject constructor() : FlashMessageSupplier, FlashMessageConsumer {

    /**
     * Example: ten publishes before anyone collects leave messages three to ten in the replay
     * cache.
     */
    override val messages = MutableSharedFlow<FlashMessage>(
        replay = 8,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Refers to the same flow object as messages.
     */
    override val messagesCopy = messages

    fun publish(vararg flashMessages: FlashMessage) {
        flashMessages.forEach { messages.tryEmit(it) }
    }
}
