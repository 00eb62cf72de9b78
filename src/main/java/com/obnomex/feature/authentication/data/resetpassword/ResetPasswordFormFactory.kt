package com.obnomex.feature.authentication.data.resetpassword

/**
 * Builds the reset password form.
 */
interface ResetPasswordFormFactory
