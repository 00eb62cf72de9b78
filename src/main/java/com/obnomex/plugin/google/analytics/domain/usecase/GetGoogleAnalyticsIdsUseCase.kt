/*
 * Provides a suspend invoke that wraps this use case in a GoogleAnalyticsIdsFetch and returns that
 * fetcher's Flow of GoogleAnalyticsIds. It also reports the default Firebase app's application id.
 */
package com.obnomex.plugin.google.analytics.domain.usecase

import analytics.GoogleAnalyticsIdsFetch
import app.analytics.GoogleAnalyticsIds
import com.google.firebase.FirebaseApp
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetGoogleAnalyticsIdsUseCase @Inject constructor(
    val getAppInstanceId: GetAppInstanceIdUseCase,
    val getGoogleAnalyticsSessionId: GetGoogleAnalyticsSessionIdUseCase,
    dispatcher: DispatcherProvider
) {
    /**
     * Each call builds a new GoogleAnalyticsIdsFetch around this instance.
     */
    suspend operator fun invoke(): Flow<GoogleAnalyticsIds> = GoogleAnalyticsIdsFetch(this).fetch()

    // The application id of the default Firebase app.
    fun firebaseAppId(): String = FirebaseApp.getInstance().options.applicationId
}
