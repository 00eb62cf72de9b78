/*
 * Declares an injectable GetSupportedProfileTypesUseCase implementation that holds the app Config
 * and a fixed list of supported profile types, ADULT then KID.
 */
package com.obnomex.feature.profile.domain.usecase

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.profile.domain.model.ProfileType
import javax.inject.Inject

class ConfigGetSupportedProfileTypesUseCaseImpl @Inject constructor(
    val config: Config
) : GetSupportedProfileTypesUseCase {

    companion object {
        private val supportedProfileTypes = listOf(ProfileType.ADULT, ProfileType.KID)
    }
}
