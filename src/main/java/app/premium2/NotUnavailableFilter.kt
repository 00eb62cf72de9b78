package app.premium2

import account.UserState
import io.reactivex.rxjava3.functions.Function

/**
 * Whether a user state has a signed-in user (logged in or changed), as the session reports it.
 */
object NotUnavailableFilter : Function<UserState, Boolean> {
    override fun apply(state: UserState): Boolean = state !is UserState.Anonymous
}
