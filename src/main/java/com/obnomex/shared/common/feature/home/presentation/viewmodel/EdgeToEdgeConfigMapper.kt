/*
 * Maps loaded app configuration to the home screen's config by reading the edgeToEdgeEnabled
 * launch value.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.Config
import io.reactivex.rxjava3.functions.Function

object EdgeToEdgeConfigMapper : Function<Config, HomeActivityViewModel.HomeConfig> {
    override fun apply(config: Config): HomeActivityViewModel.HomeConfig {
        // Only the value 1 turns edge-to-edge on. The ConfigImpl cast throws if another Config
        // implementation is passed.
        return HomeActivityViewModel.HomeConfig(
            isEdgeToEdgeEnabled = ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "edgeToEdgeEnabled").toInt() == 1
        )
    }
}
