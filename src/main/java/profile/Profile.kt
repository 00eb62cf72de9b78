package profile

import com.obnomex.component.account.domain.profile.ProfileStore

/**
 * An account profile: its values are kept per [ProfileStore].
 */
interface Profile {
    fun getMap(profileStore: ProfileStore): MutableMap<String, Any?>
}

/** A profile-map text value, or null when the key is absent or holds no text. */
fun Profile.getStringValue(key: String): String? = getMap(ProfileStore.PROFILE)[key] as? String
