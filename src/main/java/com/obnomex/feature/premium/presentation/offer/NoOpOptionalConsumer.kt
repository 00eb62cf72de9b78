/*
 * Rx consumer that accepts any Optional, empty or present, and does nothing with it.
 */
package com.obnomex.feature.premium.presentation.offer

import io.reactivex.rxjava3.functions.Consumer
import java.util.Optional

class NoOpOptionalConsumer : Consumer<Optional<*>> {
    override fun accept(it: Optional<*>) {
        // No operations
    }
}
