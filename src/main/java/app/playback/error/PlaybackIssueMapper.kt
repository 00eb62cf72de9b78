/*
 * Turns a PlaybackError into what the player UI shows: a PlayerError model, a main and a secondary
 * localized message, and an optional icon. Each function is a when over the error's subtypes. The
 * specific lock subtypes come before the catch-all branches, and anything unmatched gets the
 * generic not-playable texts.
 */
package app.playback.error

import android.content.Context
import callbacks.PlayerError
import com.obnomex.component.layout.domain.core.model.Icon

/**
 * There is no else branch, so the compiler requires every PlaybackError subtype to be handled
 * here. Only EngineError also passes its message along, as data.
 */
fun PlaybackError.toDisplayModel(): PlayerError = when (this) {
    is PlaybackError.Local -> PlayerError.MediaError(this.code)
    is PlaybackError.Redirect -> PlayerError.Redirect(this.code)
    is PlaybackError.LayoutLockError -> PlayerError.MediaLock(this.code)
    is PlaybackError.SessionError -> PlayerError.SessionError(this.code)
    is PlaybackError.EngineError -> PlayerError.EngineError(
        code = this.code,
        data = this.message,
    )
}

/**
 * Lock errors get a text for their reason. Local, Redirect and EngineError errors reach the else
 * branch and get the generic not-playable message.
 */
fun PlaybackError.toMessage(
    context: Context,
): String = when (this) {
    is PlaybackError.LayoutLockError.ContentRatingLockError ->
        context.getString(R.string.PLAYER_MESSAGE_CONTENT_RATING_LOCK, this.lock.attributes.fromTitle, this.lock.attributes.untilTitle)

    is PlaybackError.LayoutLockError.GeolocationLockError ->
        context.getString(R.string.PLAYER_MESSAGE_GEOLOCATION_LOCK)

    is PlaybackError.LayoutLockError.NorreMexLockError ->
        context.getString(R.string.PLAYER_MESSAGE_PARENTAL_FILTER_LOCK)

    is PlaybackError.LayoutLockError.LiveLockError ->
        this.nextProgramAirDate?.let { context.getString(R.string.PLAYER_MESSAGE_NOT_PLAYABLE_LIVE_START_AT, it) }
            ?: context.getString(R.string.PLAYER_MESSAGE_NOT_PLAYABLE_LIVE_STARTED)

    is PlaybackError.LayoutLockError.UnknownLockError ->
        context.getString(R.string.PLAYER_MESSAGE_NOT_PLAYABLE)

    is PlaybackError.SessionError ->
        context.getString(R.string.PLAYER_MESSAGE_START_OVER)

    else -> context.getString(R.string.PLAYER_MESSAGE_NOT_PLAYABLE)
}

fun PlaybackError.toSecondaryMessage(
    context: Context,
): String = when (this) {
    is PlaybackError.SessionError ->
        context.getString(R.string.PLAYER_MESSAGE_START_OVER_DIAGNOSE)
    else ->
        context.getString(R.string.PLAYER_MESSAGE_NOT_PLAYABLE_SOLUTION)
}

/**
 * Only layout lock errors carry an icon; every other error yields null.
 */
fun PlaybackError.toIcon(): Icon? = when (this) {
    is PlaybackError.LayoutLockError -> this.icon
    else -> null
}
