package com.obnomex.component.account.domain.analytics

/**
 * Tracks failures of the Keystore keys that encrypt the stored Gigya account and session.
 */
interface AccountEncryptionTaggingPlan {
    /** A key under [keyAlias] could not be read and was deleted. */
    fun trackError2(keyAlias: String?)

    /** Deleting the unreadable key under [keyAlias] failed; [loginSignupType] is the exception class name. */
    fun trackEvent(keyAlias: String?, loginSignupType: String?)
}
