/*
 * Filters UserState values for RxJava. Mode 0 passes LoggedIn and any other mode passes Anonymous,
 * and the companion holds one shared instance for each of these two cases.
 */
package userstate

import io.reactivex.rxjava3.functions.Predicate
import account.UserState

class UserStatePredicate(val mode: Int) : Predicate<Any> {
    override fun test(o: Any): Boolean {
        // Both branches cast first, so an input that is not a UserState throws ClassCastException.
        return when (mode) {
            0 -> {
                val userState = o as UserState
                userState is UserState.LoggedIn
            }
            else -> {
                val userState = o as UserState
                userState is UserState.Anonymous
            }
        }
    }

    companion object {
        val LOGGED_IN: UserStatePredicate = UserStatePredicate(0)
        val LOGGED_OUT: UserStatePredicate = UserStatePredicate(1)
    }
}
