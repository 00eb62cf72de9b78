/*
 * Turns a layout's redirection into a `Completable`. An action that targets device revocation is
 * handed to the dedicated use case; every other case, including no redirection or no action,
 * completes at once.
 */
package com.obnomex.component.layout.domain.usecase

import content.metadata.Layout

import io.reactivex.rxjava3.core.Completable

import app.layout5.HandleLayoutRedirectionActionForRevokeDeviceUseCase

import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.layout.domain.core.model.Target

import javax.inject.Inject

class HandleLayoutRedirectionActionUseCase @Inject constructor(
    private val handleLayoutRedirectionActionForRevokeDeviceUseCase: HandleLayoutRedirectionActionForRevokeDeviceUseCase
) {

    fun handleRedirection(layout: Layout): Completable =
        layout.redirection?.action?.handleAction()
            ?: Completable.complete()

    private fun Action.handleAction(): Completable = when (target) {
        is Target.App.RevokeDevice -> handleLayoutRedirectionActionForRevokeDeviceUseCase(target)
        else -> Completable.complete()
    }
}
