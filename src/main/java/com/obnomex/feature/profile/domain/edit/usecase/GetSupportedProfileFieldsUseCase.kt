/*
 * Forwards a ProfileType to GetSupportedProfileFieldsRepository and returns that repository's set
 * of ProfileFields unchanged. Because invoke is an operator, callers can write useCase(type)
 * instead of naming a method.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import fields.GetSupportedProfileFieldsRepository
import com.obnomex.feature.profile.domain.model.ProfileFields
import com.obnomex.feature.profile.domain.model.ProfileType

class GetSupportedProfileFieldsUseCase @javax.inject.Inject constructor (
    val repository: GetSupportedProfileFieldsRepository
) {
    /** The optional profile fields that the editor shows for [profileType]. */
    operator fun invoke(profileType: ProfileType): Set<ProfileFields> = repository.getSupportedProfileFields(profileType)
}
