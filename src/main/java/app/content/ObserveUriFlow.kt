package app.content

import android.content.ContentResolver
import android.net.Uri
import app.links.ContentChangeObserver
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Observes changes to [uri] through a content observer and emits `true` once it is registered.
 */
fun ContentResolver.observeUriFlow(uri: Uri) = callbackFlow {
    val handler = ContentChangeObserver(this@callbackFlow)
    registerContentObserver(uri, false, handler)
    // Emits once at registration, so collectors get a value before any change.
    trySend(true)
    // Unregisters when collection stops.
    awaitClose { unregisterContentObserver(handler) }
}
