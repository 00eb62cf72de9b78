/*
 * Awaits the callback's token, skipping the call entirely when callback is null.
 */
package pairing.header

import com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy

internal suspend fun PairedUserIdHeadersStrategy.awaitCallbackToken() {
    callback?.awaitToken()
}
