/*
 * Turns the config value "multiProfile" into a ProfileFeatureConfig flag that is on only when the
 * value is exactly "1". Any other value, null included, turns it off.
 */
package com.obnomex.shared.common.common.inject

import com.obnomex.component.config.domain.ConfigImpl

import com.obnomex.component.config.domain.Config
import profile.ProfileFeatureConfig

import javax.inject.Inject
import javax.inject.Provider

class ProfileFeatureConfigProvider @Inject constructor(private val config: Config): Provider<ProfileFeatureConfig> {
    override fun get(): ProfileFeatureConfig {
        return ProfileFeatureConfig((config as ConfigImpl).getString("multiProfile") == "1")
    }
}
