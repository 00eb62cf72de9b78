/*
 * Sends errors to Firebase Crashlytics for both StackTraceTaggingPlan and ErrorTracker.
 * trackFailure, trackException and trackError all go through recordException, while trackStart and
 * trackCancel do nothing. recordException first writes each info entry as a Crashlytics custom
 * key, then records the throwable if there is one.
 */
package com.obnomex.plugin.google.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan
import analytics.account.ErrorTracker

class FirebaseTaggingPlan @Inject constructor() : StackTraceTaggingPlan, ErrorTracker {
    override fun trackStart() {
        // doing nothing
    }

    override fun trackCancel() {
        // doing nothing
    }

    /**
     * arkErrorCode is not forwarded. Only the throwable reaches Crashlytics, with no custom keys.
     */
    override fun trackFailure(arkErrorCode: String?, throwable: Throwable?) {
        recordException(throwable, emptyMap())
    }

    /**
     * message is not forwarded. Only the throwable is recorded.
     */
    override fun trackException(message: String?, throwable: Throwable?) {
        recordException(throwable, emptyMap())
    }

    override fun trackError(throwable: Throwable, infos: Map<String, Any>) {
        recordException(throwable, infos)
    }

    private companion object {

        fun recordException(
            throwable: Throwable?,
            infos: Map<String, Any>,
        ) {
            // Keys are set before the exception is recorded, so the report made below already
            // carries them. An empty map sets no keys.
            for (extra in infos) {
                val key = extra.key
                val value = extra.value
                with(FirebaseCrashlytics.getInstance()) {
                    // Types that have their own setCustomKey overload keep their type. Anything
                    // else is stored as its toString(); for example, listOf(1, 2) is stored as
                    // "[1, 2]".
                    when (value) {
                        is Boolean -> setCustomKey(key, value)
                        is Double -> setCustomKey(key, value)
                        is Float -> setCustomKey(key, value)
                        is Int -> setCustomKey(key, value)
                        is Long -> setCustomKey(key, value)
                        is String -> setCustomKey(key, value)
                        else -> setCustomKey(key, value.toString())
                    }
                }
            }

            // A null throwable records no exception, but any keys set above remain set.
            throwable?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }
}
