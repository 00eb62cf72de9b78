/*
 * Form builders implement create from the raw intent arguments and the user supplier.
 */
package com.obnomex.feature.authentication.domain.login

import com.obnomex.utils.user.store.UserSupplier
import form4.Form

/**
 * Builds the login form.
 */
interface LoginFormFactory {
    fun create(intent: Any?, userSupplier: UserSupplier): Form
}
