/*
 * RxJava error handler that ignores the Throwable and always returns the Account given at
 * construction.
 */
package app.registration.flow

import account.Account

import io.reactivex.rxjava3.functions.Function

internal class ConstantOnErrorFunction : Function<Throwable, Account> {
    override fun apply(t: Throwable) = value
    constructor(value: Account) {
        this.value = value
    }

    private val value: Account
}
