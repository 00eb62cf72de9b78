package com.obnomex.feature.profile.domain.updateavatar.resources

import com.obnomex.feature.profile.domain.model.ProfileType

/**
 * The resources of the avatar selection screen.
 */
interface AvatarSelectionResourceManager {
    /** The url of the generic avatar offered last, for a profile of [profileType]. */
    fun getGenericAvatarUrl(profileType: ProfileType?): String?

    /** The title of the avatar section that groups avatars of [type]. */
    fun getSectionTitle(type: String): String
}
