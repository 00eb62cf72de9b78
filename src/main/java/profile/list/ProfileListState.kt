/*
 * UI states of the profile list; success carries untyped data, error an optional throwable.
 */
package profile.list

sealed class ProfileListState {
    class ProfileListSuccess(@JvmField val data: Any?) : ProfileListState()
    class ProfileListError(@JvmField val error: Throwable? = null) : ProfileListState()
}
