/*
 * Declares an injectable class that exposes the injected Config through its config property.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.component.config.domain.Config

class GetDefaultAvatarImageExternalKeyUseCase @javax.inject.Inject constructor (
    val config: Config
)
