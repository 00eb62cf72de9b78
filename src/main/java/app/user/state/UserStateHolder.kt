/*
 * Keeps the signed-in user as a UserState in a MutableStateFlow and exposes it read-only through
 * state and the getters. updateUser derives the next state from the previous user: null gives
 * Anonymous carrying the old user, a changed profile for the same id gives UserChanged, and
 * anything else gives LoggedIn.
 */
package app.user.state

import com.obnomex.utils.user.model.User
import account.UserState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class UserStateHolder {
    val mutableState = MutableStateFlow<UserState>(UserState.Anonymous(null))
    val state: StateFlow<UserState> = mutableState.asStateFlow()

    fun getStateFlow(): StateFlow<UserState> = state

    fun getCurrentState(): UserState = mutableState.value

    fun getUser(): User? = when (val state = getCurrentState()) {
        is UserState.Anonymous -> null
        is UserState.LoggedIn -> state.user
        is UserState.UserChanged -> state.user
    }

    fun isAuthenticated(): Boolean = when (getCurrentState()) {
        is UserState.LoggedIn, is UserState.UserChanged -> true
        is UserState.Anonymous -> false
    }

    fun updateUser(newUser: User?) {
        val oldUser = getUser()
        val state: UserState = when {
            newUser == null -> UserState.Anonymous(oldUser)
            // Example: logged in as id 7 with email a, calling updateUser with id 7 and email b
            // gives UserChanged(old, new); id 8, or identical fields, gives LoggedIn.
            oldUser != null && oldUser.id == newUser.id && getCurrentState() !is UserState.Anonymous &&
                (oldUser.id != newUser.id || oldUser.email != newUser.email || oldUser.firstName != newUser.firstName ||
                    oldUser.lastName != newUser.lastName || oldUser.gender != newUser.gender || oldUser.birthYear != newUser.birthYear ||
                    oldUser.birthMonth != newUser.birthMonth || oldUser.birthDay != newUser.birthDay || oldUser.photoUrl != newUser.photoUrl ||
                    oldUser.nickname != newUser.nickname || oldUser.about != newUser.about ||
                    oldUser.thumbnailUrl != newUser.thumbnailUrl) ->
                UserState.UserChanged(oldUser, newUser)
            else -> UserState.LoggedIn(newUser)
        }
        // Assigning value notifies collectors only when the new state is not equal to the current
        // one.
        mutableState.value = state
    }
}
