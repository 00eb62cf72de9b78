/*
 * Events the profile list sends; selecting a profile is the only kind.
 */
package profile.list

sealed class ProfileListEvent {
    class ProfileSelected(val profile: ProfileModel) : ProfileListEvent()
}
