/*
 * Converts a domain Profile to a ProfileEntity and back, one field at a time. The two methods
 * mirror each other. The uid, username and birthDate pass through unchanged, and the type and
 * gender enums map by constant name. The avatar and the extraData list are rebuilt as the other
 * side's classes. Neither method keeps state, so the mapper can be shared and its methods called
 * in any order.
 */
package com.obnomex.feature.profile.data.mapper

import com.obnomex.feature.profile.data.model.ProfileEntity
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileGender
import com.obnomex.feature.profile.domain.model.ProfileType

import javax.inject.Inject

class ProfileMapper
@Inject
constructor(
    val avatarMapper: AvatarMapper,
) {

    // The parameter named entity is the domain Profile, and the result is a new ProfileEntity. A
    // null gender, avatar or extraData stays null, and an empty extraData list gives an empty
    // list, so absent and empty stay distinct. Example: a KID profile with no gender yields
    // Type.KID and a null gender.
    fun toEntity(entity: Profile): ProfileEntity =
        run {
            val profile = entity
            val uid = profile.uid
            // The when has no else branch, so a new ProfileType constant stops compilation until
            // it gets a mapping here and in toProfile.
            val type =
                when (profile.type) {
                    ProfileType.ADULT -> ProfileEntity.Type.ADULT
                    ProfileType.KID -> ProfileEntity.Type.KID
                    ProfileType.HOME -> ProfileEntity.Type.HOME
                }
            val username = profile.username
            val gender =
                profile.gender?.let { f ->
                    when (f) {
                        ProfileGender.FEMALE -> ProfileEntity.Gender.FEMALE
                        ProfileGender.MALE -> ProfileEntity.Gender.MALE
                        ProfileGender.OTHER -> ProfileEntity.Gender.OTHER
                    }
                }
            val birthDate = profile.birthDate
            val avatar =
                profile.avatar?.let { f ->
                    ProfileEntity.Avatar(
                        id = f.id,
                        name = f.name,
                        section = f.section,
                        type = f.type,
                        imageExternalKey = f.imageExternalKey,
                    )
                }
            // Maps each item in order, one ExtraData per item, so the list's length and order
            // carry over.
            val extraData =
                profile.extraData?.map { entity1 ->
                    ProfileEntity.ExtraData(
                        dataKey = entity1.dataKey,
                        dataSet = entity1.dataSet,
                        dataValue = entity1.dataValue,
                    )
                }
            ProfileEntity(
                uid = uid,
                type = type,
                username = username,
                gender = gender,
                birthDate = birthDate,
                avatar = avatar,
                extraData = extraData,
            )
        }

    // Reverse of toEntity with the same null rules, so running toEntity and then toProfile gives
    // back the same field values.
    fun toProfile(profileEntity: ProfileEntity): Profile =
        run {
            val profileEntity = profileEntity
            val uid = profileEntity.uid
            val type =
                when (profileEntity.type) {
                    ProfileEntity.Type.ADULT -> ProfileType.ADULT
                    ProfileEntity.Type.KID -> ProfileType.KID
                    ProfileEntity.Type.HOME -> ProfileType.HOME
                }
            val username = profileEntity.username
            val gender =
                profileEntity.gender?.let { f ->
                    when (f) {
                        ProfileEntity.Gender.FEMALE -> ProfileGender.FEMALE
                        ProfileEntity.Gender.MALE -> ProfileGender.MALE
                        ProfileEntity.Gender.OTHER -> ProfileGender.OTHER
                    }
                }
            val birthDate = profileEntity.birthDate
            // The Avatar is built inline from the same five fields that AvatarMapper.toAvatar
            // copies.
            val avatar =
                profileEntity.avatar?.let { f ->
                    Avatar(
                        id = f.id,
                        name = f.name,
                        section = f.section,
                        type = f.type,
                        imageExternalKey = f.imageExternalKey,
                    )
                }
            // Each item becomes a Profile.ExtraDataEntity, keeping count and order.
            val extraData =
                profileEntity.extraData?.map { data ->
                    Profile.ExtraDataEntity(
                        dataKey = data.dataKey,
                        dataSet = data.dataSet,
                        dataValue = data.dataValue,
                    )
                }
            Profile(
                uid = uid,
                type = type,
                username = username,
                gender = gender,
                birthDate = birthDate,
                avatar = avatar,
                extraData = extraData,
            )
        }
}
