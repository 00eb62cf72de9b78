/*
 * Singleton holder for the newsletter subscription API client. The client is built through
 * ServiceFactory from the injected OkHttpClient and Config.
 */
package com.obnomex.feature.newslettersubscription.data.api

import app.config.NewsletterSubscriptionApi
import app.config.ServiceFactory
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.platform.inject.PlatformCode
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class NewsletterSubscriptionsServer @Inject constructor(
    @PlatformCode val platformCode: String,
    httpClient: OkHttpClient,
    config: Config,
) {

    /**
     * Built on the first read of api.value; Kotlin's default synchronized lazy creates it once,
     * even under concurrent first access.
     */
    internal val api: Lazy<NewsletterSubscriptionApi> = lazy {
        ServiceFactory(httpClient, config, 0).invoke() as NewsletterSubscriptionApi
    }
}
