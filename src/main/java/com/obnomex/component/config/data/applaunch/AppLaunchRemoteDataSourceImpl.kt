/*
 * Holds the app-launch name and base URL and exposes a Retrofit API for the app-launch endpoint.
 * Requests use the injected OkHttp client and JSON body conversion, and their Rx calls are
 * subscribed on the io scheduler.
 */
package com.obnomex.component.config.data.applaunch

import app.applaunch.AppLaunchApi
import app.common.marker.AppLaunchRemoteDataSource
import app.network2.JsonConverters
import com.obnomex.utils.platform.inject.ApplaunchBaseUrl
import com.obnomex.utils.platform.inject.ApplaunchName
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

@Singleton
class AppLaunchRemoteDataSourceImpl @Inject constructor(
    httpClient: OkHttpClient,
    @ApplaunchName val applaunchName: String,
    @ApplaunchBaseUrl val baseUrl: String
) : AppLaunchRemoteDataSource {

    /**
     * Built on first use on the injected client.
     */
    val remoteApi by lazy {
        // Retrofit rejects a base URL whose path does not end in "/". An injected value like that
        // makes the first read of remoteApi throw.
        Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
            .addConverterFactory(JsonConverters.jsonBodyConverter)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(AppLaunchApi::class.java)
    }
}
