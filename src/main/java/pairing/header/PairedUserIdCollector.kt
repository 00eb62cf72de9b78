/*
 * For each paired-user emission, clears both header maps for null or Element, fills both for
 * VideoResponse, then awaits the callback token; other types are skipped entirely.
 */
package pairing.header

import com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy

private suspend fun PairedUserIdHeadersStrategy.collectPairedUserId() =
    pairedUserStore.pairedUser.collect { pairedUser ->
        if (pairedUser == null || pairedUser is Element) {
            headers1 = null
            headers2 = null
            awaitCallbackToken()
        } else if (pairedUser is VideoResponse) {
            // Each map gets exactly one entry, pairedUser.id mapped to pairedUser.domain.
            headers1 = mapOf(pairedUser.id to pairedUser.domain)
            headers2 = mapOf(pairedUser.id to pairedUser.domain)
            awaitCallbackToken()
        } else {
            // Do nothing
        }
    }
