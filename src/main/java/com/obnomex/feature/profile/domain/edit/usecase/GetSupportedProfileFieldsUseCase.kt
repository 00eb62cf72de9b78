package com.obnomex.feature.profile.domain.edit.usecase

import fields.GetSupportedProfileFieldsRepository

/**
 * Built by its factory, which supplies GetSupportedProfileFieldsRepository from the requesting
 * scope.
 */
class GetSupportedProfileFieldsUseCase @javax.inject.Inject constructor (
    val repository: GetSupportedProfileFieldsRepository
)
