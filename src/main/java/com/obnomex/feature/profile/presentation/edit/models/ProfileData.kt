/*
 * Holds one profile's fields as a Parcelable value that can travel in a Bundle.
 */
package com.obnomex.feature.profile.presentation.edit.models

import android.os.Parcel
import android.os.Parcelable
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileGender
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.model.ProfileTypeSelectionMode
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the parcel code from the constructor properties, so each property type must
 * be one it can write; with all defaults the id is null, the type is ADULT and the name is empty.
 */
@Parcelize
data class ProfileData(
    val id: String? = null,
    val type: ProfileType = ProfileType.ADULT,
    val name: String = "",
    val birthdate: Date? = null,
    val gender: ProfileGender? = null,
    val avatar: Avatar? = null,
    val extraData: List<Profile.ExtraDataEntity>? = null,
    val profileSelectionMode: ProfileTypeSelectionMode? = null,
) : Parcelable
