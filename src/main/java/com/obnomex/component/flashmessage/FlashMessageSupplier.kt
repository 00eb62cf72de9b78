package com.obnomex.component.flashmessage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Gives the flash messages published to the app.
 */
interface FlashMessageSupplier {

    val messages: SharedFlow<FlashMessage>

    val flashMessages: Flow<FlashMessage>
        get() = messages
}
