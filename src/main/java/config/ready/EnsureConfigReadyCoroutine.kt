package config.ready

import com.obnomex.component.config.domain.loader.ConfigLoaderImpl
import com.obnomex.component.config.domain.loader.usecase.EnsureConfigIsReadyRxUseCase

/**
 * Casts configLoader to ConfigLoaderImpl, so any other loader type throws ClassCastException.
 */
public suspend fun EnsureConfigIsReadyRxUseCase.ensureConfigReady() {
    (configLoader as ConfigLoaderImpl).observeConfigStateStore()
}
