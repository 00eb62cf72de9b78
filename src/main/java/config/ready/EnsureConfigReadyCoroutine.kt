package config.ready

import com.obnomex.component.config.domain.loader.usecase.EnsureConfigIsReadyRxUseCase

/**
 * Returns once the config loader has loaded a config state.
 */
public suspend fun EnsureConfigIsReadyRxUseCase.ensureConfigReady() {
    configLoader.invalidateAll()
}
