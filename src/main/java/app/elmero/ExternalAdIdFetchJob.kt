package app.elmero

import com.obnomex.component.ad.header.ExternalAdIdHeadersStrategy

/**
 * Waits for the ad context's token and returns at once if there is no context.
 */
internal suspend fun ExternalAdIdHeadersStrategy.externalAdIdFetchJob() {
    adContext?.awaitToken()
}
