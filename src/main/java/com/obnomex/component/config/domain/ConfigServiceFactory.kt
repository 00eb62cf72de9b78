package com.obnomex.component.config.domain

import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.create

/** Builds Retrofit services on one base URL of the AppLaunch config, over the app's OkHttp client. */
class ConfigServiceFactory(val httpClient: OkHttpClient, val baseUrl: String) {

    inline fun <reified T : Any> createService(): T =
        Retrofit.Builder()
            .baseUrl(baseUrl.toHttpUrl())
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create<T>()
}

