package authentication

import io.reactivex.rxjava3.core.Completable

/**
 * Signs the user out.
 */
interface LogoutUserUseCase {
    fun logout(): Completable
}
