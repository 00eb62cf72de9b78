/*
 * Holds an injected time repository and declares no behaviour of its own.
 */
package com.obnomex.component.time

import com.obnomex.component.time.api.TimeRepository as Marker
import javax.inject.Inject

class NextDiffusionFormatter @Inject constructor(
        val timeRepository: Marker,
) {
}
