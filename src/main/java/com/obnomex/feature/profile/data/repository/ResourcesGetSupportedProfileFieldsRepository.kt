/*
 * Reads the string-array resource chosen for a ProfileType and turns its entries into a set of
 * ProfileFields.
 */
package com.obnomex.feature.profile.data.repository

import android.content.Context
import com.obnomex.feature.profile.data.mapper.ProfileFieldsMapper
import fields.GetSupportedProfileFieldsRepository
import javax.inject.Inject
import com.obnomex.feature.profile.domain.model.ProfileFields
import com.obnomex.feature.profile.domain.model.ProfileType

public class ResourcesGetSupportedProfileFieldsRepository @Inject constructor(
    private val context: Context,
    private val profileFieldsMapper: ProfileFieldsMapper,
) : GetSupportedProfileFieldsRepository {
    /**
     * The fields named in the type's resource array (`profile_fields_` + the type's code), by their enum names.
     */
    override fun getSupportedProfileFields(profileType: ProfileType): Set<ProfileFields> {
        // The when covers each ProfileType with no else branch, so a new type fails to compile
        // until it is given an array here.
        val arrayId = when (profileType) {
            ProfileType.ADULT -> R.array.profile_fields_adult
            ProfileType.KID -> R.array.profile_fields_kids
            ProfileType.HOME -> R.array.profile_fields_home
        }
        // Matching ignores case, entries that name no ProfileFields are dropped, and toSet
        // collapses repeats, so an empty array yields an empty set.
        return context.resources.getStringArray(arrayId)
            .mapNotNull { name -> ProfileFields.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } }
            .toSet()
    }
}
