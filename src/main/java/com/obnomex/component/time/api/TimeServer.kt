/*
 * Builds the time server API once, on first access of api, using the base URL from config and the
 * bootstrap HTTP client.
 */
package com.obnomex.component.time.api

import api.random.RandomApi
import app.network2.JsonConverters
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import com.obnomex.utils.network.annotation.BootstrapOkHttpClient
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeServer @Inject constructor(
    @BootstrapOkHttpClient okHttpClient: okhttp3.OkHttpClient,
    private val config: Config,
) {

    val api = lazy {
        // Calls made through this call adapter subscribe on the io scheduler, so callers need not
        // choose one.
        Retrofit.Builder().baseUrl(config.getString("timeBaseUrl")).client(okHttpClient)
            .addConverterFactory(JsonConverters.jsonBodyConverter)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(RandomApi::class.java)
    }
}
