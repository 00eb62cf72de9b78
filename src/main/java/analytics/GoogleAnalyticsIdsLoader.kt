/*
 * Builds a flow of analytics ids from two one-off id lookups and a stream of consent-driven
 * session ids. The lookups run concurrently and load suspends until both finish, before any flow
 * exists. A consent failure falls back to false, and a session id failure falls back to an empty
 * optional.
 */
package analytics

import app.config6.AnalyticsConsentFunction
import com.obnomex.plugin.google.analytics.domain.usecase.GetGoogleAnalyticsIdsUseCase
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx3.asFlow
import app.analytics.GoogleAnalyticsIds

internal class GoogleAnalyticsIdsLoader(
    private val idsUseCase: GetGoogleAnalyticsIdsUseCase
) {

    suspend fun load(scope: CoroutineScope): Flow<GoogleAnalyticsIds> {
        // Both async lookups start before either is awaited, so they overlap, and a failure in
        // either one is thrown at its await.
        val deferredAppInstanceId = scope.async(Dispatchers.IO) { AppInstanceIdFetch(idsUseCase).fetch() }
        val firebaseAppInstanceId = scope.async(Dispatchers.IO) { idsUseCase.firebaseAppId() }
        val appInstanceIdOptional = deferredAppInstanceId.await()
        val appInstanceId = firebaseAppInstanceId.await()
        val sessionIdUseCase = idsUseCase.getGoogleAnalyticsSessionId
        val consentUseCase = sessionIdUseCase.deviceConsentSupplier
        val booleans = MappedSessionFlow(consentUseCase.observe().map(AnalyticsConsentFunction).asFlow()).catch { emit(false) }
        // Starts with an empty session id before the real one is known
        val flow = SessionIdFlow(booleans, sessionIdUseCase).catch { emit(Optional.empty<Long>()) }
            .flowOn(Dispatchers.IO)
            .onStart { EmptyOptionalEmitter(this) }
        // The final empty catch swallows any error from the combined flow, so collection ends
        // without emitting a fallback.
        @Suppress("UNCHECKED_CAST")
        return (FilteredSessionFlow(flow, appInstanceIdOptional, appInstanceId) as Flow<GoogleAnalyticsIds>).catch { }
    }

}
