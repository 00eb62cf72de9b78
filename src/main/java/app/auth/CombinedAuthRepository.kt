/*
 * Presents several connectors as one UserConnector by combining their sign-in checks, user
 * lookups, sign-outs and request creation.
 */
package app.auth

import app.network.Connector
import app.network.UserConnector
import com.obnomex.utils.user.model.User
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlin.coroutines.cancellation.CancellationException

class CombinedAuthRepository(
    vararg val authenticationRepositories: Connector
) : UserConnector {

    /**
     * All checks run together. The result is true at the first true, and false when every check
     * ends false or there are no connectors.
     */
    override fun isUserSignedIn(): Single<Boolean> =
        Single.merge(authenticationRepositories.map { it.isUserSignedIn() as Single<Boolean> })
            .any(TruthyFilter)

    /**
     * Connectors are tried in order. Held-back errors surface only if no connector yields a user.
     */
    override fun findUser(): Maybe<Any> =
        Maybe.concatDelayError(authenticationRepositories.map { it.findUser() })
            .firstElement()

    // Tries the repositories in order and stops at the first one that succeeds.
    override suspend fun signOut() {
        // If every repository fails, rethrows the last failure.
        var lastError: Throwable? = null
        for (repository in authenticationRepositories) {
            try {
                repository.signOut()
                return
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the coroutine does not count as a failed connector.
                throw e
            } catch (e: Throwable) {
                // a failing repository is skipped
                lastError = e
            }
        }
        lastError?.let { throw it }
    }

    /**
     * The requests run together, and an empty list completes at once.
     */
    override fun createRequest(user: User): Completable = authenticationRepositories
        .filterIsInstance<UserConnector>()
        .map { it.createRequest(user) }
        .let { Completable.merge(it) }

}
