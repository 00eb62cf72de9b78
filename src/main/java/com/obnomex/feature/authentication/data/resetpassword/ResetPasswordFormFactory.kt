package com.obnomex.feature.authentication.data.resetpassword

import form4.Form

/**
 * Builds the reset password form.
 */
interface ResetPasswordFormFactory {
    fun create(email: String?): Form
}
