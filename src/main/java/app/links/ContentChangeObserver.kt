package app.links

import android.database.ContentObserver
import kotlinx.coroutines.channels.SendChannel

/**
 * Sends `true` to [channel] each time the observed content changes.
 */
class ContentChangeObserver(private val channel: SendChannel<Boolean>) : ContentObserver(null) {
    override fun onChange(selfChange: Boolean) {
        channel.trySend(true)
    }
}
