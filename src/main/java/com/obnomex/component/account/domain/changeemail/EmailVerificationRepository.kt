package com.obnomex.component.account.domain.changeemail

/**
 * Sends and checks the code that verifies a new e-mail address.
 */
interface EmailVerificationRepository
