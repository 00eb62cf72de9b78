/*
 * Reads the app-launch config value for a layout code and turns it into an auto-refresh duration.
 * A positive value becomes a finite number of seconds, zero becomes `Infinite`, and a negative
 * value becomes `Undefined`.
 */
package com.obnomex.component.layout.domain.refresh.usecase

import app.time.Duration2 as Duration
import app.time.Infinite
import app.time.Undefined

import com.obnomex.component.config.domain.Config

import com.obnomex.component.config.domain.ConfigImpl

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetConfigAutoRefreshStrategyUseCase @Inject constructor(
    private val config: Config
) {

    operator fun invoke(layoutCode: String): Duration {
        // The cast requires `config` to be a `ConfigImpl` and throws `ClassCastException` for any
        // other `Config`.
        val autoRefreshValue = ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), layoutCode).toLong()
        return when {
            // Example: a value of 300 gives a 300-second `Finite` duration, and -1 gives
            // `Undefined`.
            autoRefreshValue > 0 -> Duration.Finite(autoRefreshValue, TimeUnit.SECONDS)
            autoRefreshValue == 0L -> Infinite
            else -> Undefined
        }
    }
}
