package com.obnomex.feature.pairing.domain.tv.store

import pairing4.Box

/**
 * Read side of the box held for this device; null until one is built.
 */
interface BoxStoreSupplier {
    val box: Box?
}
