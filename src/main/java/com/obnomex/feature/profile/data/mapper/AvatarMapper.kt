package com.obnomex.feature.profile.data.mapper

import com.obnomex.feature.profile.data.model.ProfileEntity
import com.obnomex.feature.profile.domain.model.Avatar
import javax.inject.Inject

/**
 * Has no state or dependencies, so any scope can build it freely.
 */
class AvatarMapper @Inject constructor() {
    /** Copies the five fields unchanged, as ProfileMapper does for a profile's avatar. */
    fun toAvatar(entity: ProfileEntity.Avatar): Avatar =
        Avatar(entity.id, entity.name, entity.section, entity.type, entity.imageExternalKey)
}
