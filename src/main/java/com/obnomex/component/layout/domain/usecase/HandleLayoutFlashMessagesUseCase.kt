/*
 * Forwards a layout's flash messages to the flash message consumer. Each message is converted from
 * the layout model's `FlashMessage` to the consumer's `FlashMessage`, keeping its text and mapping
 * its severity to the one with the same name.
 */
package com.obnomex.component.layout.domain.usecase

import content.metadata.Layout

import com.obnomex.component.layout.domain.core.model.FlashMessage

import com.obnomex.component.flashmessage.FlashMessageConsumer

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HandleLayoutFlashMessagesUseCase @Inject constructor(
    private val flashMessageConsumer: FlashMessageConsumer,
) {

    fun handleFlashMessages(layout: Layout) {
        // This is null when the layout carries no flash messages. The `when` covers each of the
        // four severities by name.
        val messages = layout.flashMessages?.map { message ->
            com.obnomex.component.flashmessage.FlashMessage(
                message.text,
                when (message.severity) {
                    FlashMessage.Severity.ERROR -> com.obnomex.component.flashmessage.FlashMessage.Severity.ERROR
                    FlashMessage.Severity.SUCCESS -> com.obnomex.component.flashmessage.FlashMessage.Severity.SUCCESS
                    FlashMessage.Severity.WARNING -> com.obnomex.component.flashmessage.FlashMessage.Severity.WARNING
                    FlashMessage.Severity.SYSTEM -> com.obnomex.component.flashmessage.FlashMessage.Severity.SYSTEM
                }
            )
        }
        // Skips both the null and the empty case, so `consume` is called only with at least one
        // message, all passed in a single vararg call.
        if (!messages.isNullOrEmpty()) {
            flashMessageConsumer.consume(*messages.toTypedArray())
        }
    }
}
