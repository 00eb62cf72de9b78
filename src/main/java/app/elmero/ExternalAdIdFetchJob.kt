package app.elmero

import com.obnomex.component.ad.header.ExternalAdIdHeadersStrategy

/**
 * Calls the ad context's callback; returns at once if there is no context.
 */
internal suspend fun ExternalAdIdHeadersStrategy.externalAdIdFetchJob() {
    adContext?.awaitToken()
}
