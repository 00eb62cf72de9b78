package fields

import com.obnomex.feature.profile.domain.model.ProfileFields
import com.obnomex.feature.profile.domain.model.ProfileType

/**
 * Gives the profile fields supported for each profile type.
 */
interface GetSupportedProfileFieldsRepository {
    fun getSupportedProfileFields(profileType: ProfileType): Set<ProfileFields>
}
