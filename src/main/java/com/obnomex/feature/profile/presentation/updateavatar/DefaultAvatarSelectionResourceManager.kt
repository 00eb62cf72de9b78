package com.obnomex.feature.profile.presentation.updateavatar

import android.content.Context
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.updateavatar.resources.AvatarSelectionResourceManager
import javax.inject.Inject

/**
 * The Context is resolved by the generated factory from the injecting scope.
 */
public class DefaultAvatarSelectionResourceManager @Inject constructor(private val context: Context) : AvatarSelectionResourceManager {
    /** The generic avatar is the app's own drawable, the same for every profile type. */
    override fun getGenericAvatarUrl(profileType: ProfileType?): String? =
        "android.resource://${context.packageName}/drawable/avatar_generic"

    override fun getSectionTitle(type: String): String = context.getString(2132018421, type)
}
