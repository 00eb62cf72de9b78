/*
 * Implements HeartbeatDataBagUseCase with no members of its own; construction only builds a Moshi
 * instance and drops it.
 */
package com.obnomex.feature.heartbeat.domain.usecase

import com.squareup.moshi.Moshi
import javax.inject.Inject
import layout2.HeartbeatDataBagUseCase

class CreateOfflineHeartbeatDataBagUseCaseImpl @Inject constructor() : HeartbeatDataBagUseCase {

    init {
        Moshi.Builder().build()
    }
}
