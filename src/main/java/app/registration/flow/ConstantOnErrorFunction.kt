package app.registration.flow

import app.account.Account

import xs.f_2

/**
 * Replaces any error with the same Account given at construction.
 */
internal class ConstantOnErrorFunction : f_2<Throwable, Account> {
    override fun apply(t: Throwable) = value
    constructor(value: Account) {
        this.value = value
    }

    private val value: Account
}
