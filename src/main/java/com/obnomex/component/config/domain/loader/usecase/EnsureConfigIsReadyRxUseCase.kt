/*
 * Exposes the suspending ensureConfigReady call as an injectable use case that is invoked like a
 * function.
 */
package com.obnomex.component.config.domain.loader.usecase

import app.config.loader.ConfigLoader
import config.ready.ensureConfigReady
import javax.inject.Inject

class EnsureConfigIsReadyRxUseCase @Inject constructor(
    val configLoader: ConfigLoader,
) {
    suspend operator fun invoke() = ensureConfigReady()
}
