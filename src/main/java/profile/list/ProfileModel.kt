/*
 * Display data for one profile row; the avatar fields are null when the profile has no avatar.
 */
package profile.list

data class ProfileModel(
    val uid: String,
    val name: String,
    val avatarImageKey: String?,
    val avatarImageCaption: String?
)
