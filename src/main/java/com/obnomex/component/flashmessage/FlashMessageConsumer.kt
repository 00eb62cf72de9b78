package com.obnomex.component.flashmessage

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Takes flash messages to show to the user.
 */
interface FlashMessageConsumer {

    val messagesCopy: MutableSharedFlow<FlashMessage>

    /**
     * Publishes the messages in order. Never suspends; a full buffer follows the flow's overflow policy.
     */
    fun consume(vararg flashMessages: FlashMessage) {
        flashMessages.forEach { messagesCopy.tryEmit(it) }
    }
}
