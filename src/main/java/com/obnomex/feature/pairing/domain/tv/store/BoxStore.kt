/*
 * Holds the current box in one mutable field, so one instance serves both the consumer and
 * supplier interfaces.
 */
package com.obnomex.feature.pairing.domain.tv.store

import pairing4.Box
import javax.inject.Inject
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreConsumer
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier

class BoxStore @Inject constructor() : BoxStoreConsumer, BoxStoreSupplier {
    /**
     * Stays null until something assigns a box.
     */
    override var box: Box? = null
}
