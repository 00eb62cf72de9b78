/*
 * Takes all behaviour from FallbackSuccessCommand; injected via a no-argument constructor.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.FallbackSuccessCommand
import javax.inject.Inject

class NoPartnerLoginTaskSplashTask @Inject constructor() : FallbackSuccessCommand()
