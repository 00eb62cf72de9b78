package com.obnomex.feature.authentication.data.resetpassword

/**
 * Gives the texts of the reset password form.
 */
interface ResetPasswordResourceProvider
