package com.obnomex.feature.heartbeat.domain.usecase

import javax.inject.Inject
import layout2.HeartbeatDataBagUseCase
import nr.I_2
import nr.L_2

class CreateOfflineHeartbeatDataBagUseCaseImpl @Inject constructor() : HeartbeatDataBagUseCase {

    init {
        // The class has no other members. This runs once per instance.
        L_2(I_2())
    }
}
