package com.obnomex.component.account.domain.resetpassword

/**
 * Sends the reset password e-mail of an account.
 */
interface ResetPasswordRepository
