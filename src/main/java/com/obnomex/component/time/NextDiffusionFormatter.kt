package com.obnomex.component.time

import api.random.Marker
import javax.inject.Inject

/**
 * Gets its Marker by constructor injection and defines no members of its own.
 */
class NextDiffusionFormatter @Inject constructor(
        private val timeRepository: Marker,
) {
}
