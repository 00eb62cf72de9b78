package account

import com.obnomex.utils.user.model.User

/**
 * The session state of a user supplier: nobody logged in (keeping the user of the last session, if
 * any), a user logged in, or the logged-in user's details changed.
 */
sealed class UserState {
    data class Anonymous(val previousUser: User?) : UserState()

    data class LoggedIn(val user: User) : UserState()

    data class UserChanged(val previousUser: User, val user: User) : UserState()
}
