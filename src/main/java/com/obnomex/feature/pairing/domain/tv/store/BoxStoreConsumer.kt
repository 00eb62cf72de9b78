package com.obnomex.feature.pairing.domain.tv.store

import pairing4.Box

/**
 * Write side of the box held for this device.
 */
interface BoxStoreConsumer {
    var box: Box?
}
