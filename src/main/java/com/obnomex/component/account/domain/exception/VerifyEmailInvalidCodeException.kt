/*
 * Singleton exception with no message or cause, so every throw reuses one instance.
 */
package com.obnomex.component.account.domain.exception

object VerifyEmailInvalidCodeException : Exception()
