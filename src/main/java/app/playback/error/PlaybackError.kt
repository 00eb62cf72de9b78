/*
 * Sealed hierarchy of playback failures, each exposing a string code. Local and redirect families
 * take a fixed code. Session errors take any code, engine errors copy the player engine's code and
 * detail, and layout lock errors derive their code from the type of lock. The companion holds the
 * code strings. The public ones feed the local error objects, while the lock codes are private and
 * reachable only through LayoutLockError.code.
 */
package app.playback.error

import app.player4.PlayerEngineError
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Target

sealed class PlaybackError {

    abstract val code: String

    /**
     * Local and Redirect set their code through the constructor and mark it final, so a subclass
     * can choose its code only by passing the argument.
     */
    sealed class Local(final override val code: String) : PlaybackError()

    sealed class Redirect(final override val code: String) : PlaybackError()

    /**
     * Unlike the fixed-code families, SessionError accepts any code string.
     */
    data class SessionError(override val code: String) : PlaybackError()

    /**
     * code and message are read from the engine error once, at construction, rather than on each
     * access. Data-class equality compares only the wrapped error.
     */
    data class EngineError(val error: PlayerEngineError) : PlaybackError() {
        override val code: String = error.code
        val message: String? = error.detail
    }

    sealed class LayoutLockError : PlaybackError() {

        /**
         * Each subclass narrows lock to its own lock type, except UnknownLockError, which accepts
         * any Target.Lock.
         */
        abstract val lock: Target.Lock

        abstract val icon: Icon?

        final override val code: String
            get() {
                // Reads lock once, so every branch tests the same value. The getter recomputes the
                // code on each access.
                val currentLock = lock
                // The code follows the runtime type of the lock, not the subclass. For example, an
                // UnknownLockError holding a LiveLock reports
                // ERROR_MEDIA_LAYOUT_LOCK_LIVE_UNAVAILABLE. Only a lock matching none of the four
                // types gets UnknownLockCode.
                return when {
                    currentLock is Target.Lock.ContentRatingLock -> ContentRatingLockCode
                    // NorreMexLock maps to the parental-filter code.
                    currentLock is Target.Lock.NorreMexLock -> ParentalLockCode
                    currentLock is Target.Lock.LiveLock -> LiveLockCode
                    currentLock is Target.Lock.GeolocationLock -> GeolocationLockCode
                    else -> UnknownLockCode
                }
            }

        data class ContentRatingLockError(
            override val lock: Target.Lock.ContentRatingLock,
            override val icon: Icon?
        ) : LayoutLockError()

        data class NorreMexLockError(
            override val lock: Target.Lock.NorreMexLock,
            override val icon: Icon?
        ) : LayoutLockError()

        /**
         * The only lock error with an extra field. nextProgramAirDate is a nullable string stored
         * as given, with no parsing here.
         */
        data class LiveLockError(
            override val lock: Target.Lock.LiveLock,
            override val icon: Icon?,
            val nextProgramAirDate: String?
        ) : LayoutLockError()

        data class GeolocationLockError(
            override val lock: Target.Lock.GeolocationLock,
            override val icon: Icon?
        ) : LayoutLockError()

        data class UnknownLockError(
            override val lock: Target.Lock,
            override val icon: Icon?
        ) : LayoutLockError()
    }

    companion object {
        const val EmptyQueueCode = "ERROR_MEDIA_EMPTY_QUEUE"

        const val LayoutFailedCode = "ERROR_MEDIA_LAYOUT_FAILED"

        const val LayoutMediaItemCode = "ERROR_MEDIA_LAYOUT_VIDEO_ITEM"

        const val LayoutTargetCode = "ERROR_MEDIA_LAYOUT_TARGET"

        const val LayoutAssetCode = "ERROR_MEDIA_LAYOUT_ASSET"

        private const val ContentRatingLockCode = "ERROR_MEDIA_LAYOUT_LOCK_CONTENT_RATING"

        private const val LiveLockCode = "ERROR_MEDIA_LAYOUT_LOCK_LIVE_UNAVAILABLE"

        private const val GeolocationLockCode = "ERROR_MEDIA_LAYOUT_LOCK_GEOLOCATION"

        private const val ParentalLockCode = "ERROR_MEDIA_LAYOUT_LOCK_PARENTAL_FILTER"

        private const val UnknownLockCode = "ERROR_MEDIA_LAYOUT_LOCK_UNKNOWN"
    }
}
