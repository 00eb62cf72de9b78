/*
 * Declares the injectable implementation of RequestBrileBexConversionTaskUseCase, built by its
 * Toothpick factory from a URL store, the splash tasks runner and Toggles.
 */
package com.obnomex.feature.splash.domain.usecase

import app.platform.Toggles
import com.obnomex.component.brilebex.domain.BrileBexUrlStore
import command.result.Outcome
import javax.inject.Inject
import brilebex.continuation.RequestBrileBexConversionTaskUseCase

internal class RequestBrileBexConversionTaskAtNextStartUseCaseImpl @Inject constructor(
    brileBexUrlStore: BrileBexUrlStore,
    splashTasksRunner: Outcome,
    appManager: Toggles
) : RequestBrileBexConversionTaskUseCase
