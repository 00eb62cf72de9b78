package auth

import app.network.Connector
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The sign-in provider's view of the session: whether a user is signed in, the changes of that
 * state, and signing out. It is also the provider's Connector (shrunk names), which
 * CombinedAuthRepository joins with the pairing one: isUserSignedIn is isAuthenticated and signOut
 * is logout.
 */
interface AuthenticationRepository : Connector {
    fun isAuthenticated(): Single<Boolean>

    fun authenticationChanges(): Observable<Boolean>

    suspend fun logout()

    override fun isUserSignedIn(): Single<Boolean> = isAuthenticated()

    // The provider's user is read from its UserSessionState (GigyaUserStore), not here, so this
    // source gives none and the combined lookup goes on to the next one.
    override fun findUser(): Maybe<Any> = Maybe.empty()

    override suspend fun signOut() = logout()
}
