package profile

import com.obnomex.component.account.domain.profile.ProfileStore

/**
 * An account profile: its values are kept per [ProfileStore].
 */
interface Profile {
    fun getMap(profileStore: ProfileStore): MutableMap<String, Any?>
}
