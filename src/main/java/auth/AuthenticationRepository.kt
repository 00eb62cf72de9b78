package auth

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The sign-in provider's view of the session: whether a user is signed in, the changes of that
 * state, and signing out.
 */
interface AuthenticationRepository {
    fun isAuthenticated(): Single<Boolean>

    fun authenticationChanges(): Observable<Boolean>

    suspend fun logout()
}
