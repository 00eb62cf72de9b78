/*
 * Declares the injectable implementation of RequestCompleteAccountTaskAtNextHotStartUseCase,
 * holding the splash tasks runner and Toggles given by its Toothpick factory.
 */
package com.obnomex.feature.splash.domain.usecase

import account.RequestCompleteAccountTaskAtNextHotStartUseCase
import app.platform.Toggles
import command.result.Outcome
import javax.inject.Inject

internal class RequestCompleteAccountTaskAtNextHotStartUseCaseImpl @Inject constructor(
    private val splashTasksRunner: Outcome,
    private val appManager: Toggles
) : RequestCompleteAccountTaskAtNextHotStartUseCase
