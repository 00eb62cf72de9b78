/*
 * Checks that an Android Keystore key under the given alias can still be read, and deletes the
 * entry when reading fails in a way that marks it unusable. Each exception is reported with the
 * alias, and the account-encryption plan records either the deletion or a failed deletion.
 */
package com.obnomex.plugin.gigya.util

import com.obnomex.component.account.domain.analytics.AccountEncryptionTaggingPlan
import com.obnomex.utils.logging.StackTraceTaggingPlan
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import javax.inject.Inject

class GigyaEncryptionIntegrityChecker @Inject constructor(
    private val stackTraceTaggingPlan: StackTraceTaggingPlan,
    private val taggingPlan: AccountEncryptionTaggingPlan
) {

    fun checkKeyIntegrity(keyAlias: String): Boolean {
        var keyStore: KeyStore? = null
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.apply {
                load(null)
                takeIf {
                    containsAlias(keyAlias)
                }?.apply {
                    // Key is present, trying to retrieve it
                    getKey(keyAlias, null)
                }
            }
        } catch (exception: Exception) {
            stackTraceTaggingPlan.trackError(exception, mapOf("keyAlias" to keyAlias))
            // If KeyStore.getInstance itself threw, keyStore is still null, so nothing is deleted,
            // yet the method still tracks and returns false.
            if (exception is KeyStoreException || exception is UnrecoverableKeyException) {
                try {
                    // The key can't be read, so it is deleted
                    keyStore?.deleteEntry(keyAlias)
                    taggingPlan.trackError2(keyAlias = keyAlias)
                    return false
                } catch (e: Exception) {
                    stackTraceTaggingPlan.trackError(e, mapOf("keyAlias" to keyAlias))
                    taggingPlan.trackEvent(keyAlias = keyAlias, loginSignupType = e.javaClass.name)
                }
            }
        }
        // True also covers a missing alias, any other exception type and a deletion that itself
        // threw.
        return true
    }

    companion object {}
}
