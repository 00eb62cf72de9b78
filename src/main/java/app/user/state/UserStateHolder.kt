package app.user.state

import com.obnomex.utils.user.model.User
import app.user.state.UserSessionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class UserStateHolder {
    /**
     * Starts anonymous, with no previous user.
     */
    val mutableState = MutableStateFlow<UserSessionState>(UserSessionState.Anonymous(null))
    val state: StateFlow<UserSessionState> = mutableState.asStateFlow()

    fun getStateFlow(): StateFlow<UserSessionState> = state

    fun getCurrentState(): UserSessionState = mutableState.value

    /**
     * Anonymous returns null even when it carries the previous user.
     */
    fun getUser(): User? = when (val state = getCurrentState()) {
        is UserSessionState.Anonymous -> null
        is UserSessionState.LoggedIn -> state.user
        is UserSessionState.UserChanged -> state.user
    }

    fun isAuthenticated(): Boolean = when (getCurrentState()) {
        is UserSessionState.LoggedIn, is UserSessionState.UserChanged -> true
        is UserSessionState.Anonymous -> false
    }

    fun updateUser(newUser: User?) {
        val oldUser = getUser()
        val state: UserSessionState = when {
            // Logging out keeps the old user in the Anonymous state.
            newUser == null -> UserSessionState.Anonymous(oldUser)
            // UserChanged requires the same id, a session that is not anonymous, and a changed
            // field. A different id, a first login or an identical user gives LoggedIn.
            oldUser != null && oldUser.id == newUser.id && getCurrentState() !is UserSessionState.Anonymous &&
                (oldUser.id != newUser.id || oldUser.email != newUser.email || oldUser.firstName != newUser.firstName ||
                    oldUser.lastName != newUser.lastName || oldUser.gender != newUser.gender || oldUser.birthDate != newUser.birthDate ||
                    oldUser.zipCode != newUser.zipCode || oldUser.country != newUser.country || oldUser.avatarUrl != newUser.avatarUrl ||
                    oldUser.isEmailVerified != newUser.isEmailVerified || oldUser.isNewsletterOptIn != newUser.isNewsletterOptIn ||
                    oldUser.profilePicture != newUser.profilePicture) ->
                UserSessionState.UserChanged(oldUser, newUser)
            else -> UserSessionState.LoggedIn(newUser)
        }
        // StateFlow skips values equal to the current one, so an unchanged state emits nothing.
        mutableState.value = state
    }
}
