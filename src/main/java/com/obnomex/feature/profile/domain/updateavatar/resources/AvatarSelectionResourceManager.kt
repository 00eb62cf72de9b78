package com.obnomex.feature.profile.domain.updateavatar.resources

/**
 * The resources of the avatar selection screen.
 */
interface AvatarSelectionResourceManager {
    /** The title of the avatar section that groups avatars of [type]. */
    fun getSectionTitle(type: String): String
}
