package com.obnomex.component.account.domain.register

import io.reactivex.rxjava3.core.Completable

/**
 * Registers a new account.
 */
interface RegisterRepository {
    /** Registers the account [email] with [password] and the profile values of [fields]; the new account is signed in. */
    fun register(email: String, password: String, fields: List<*>): Completable
}
