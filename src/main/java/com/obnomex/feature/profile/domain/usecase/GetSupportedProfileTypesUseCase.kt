package com.obnomex.feature.profile.domain.usecase

/**
 * Gives the profile types that the user may create.
 */
interface GetSupportedProfileTypesUseCase
