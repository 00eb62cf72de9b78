package profile.list

sealed class ProfileListState {
    /**
     * data is untyped; readers cast it to List<ProfileModel>.
     */
    class ProfileListSuccess(val data: Any?) : ProfileListState()
    class ProfileListError(val error: Throwable? = null) : ProfileListState()
}
