package com.obnomex.feature.premium.data.offer.api

import com.obnomex.component.config.domain.Config
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit for the premium offers API: the app launch value "premiumBaseUrl", the given client,
 * Moshi, and Rx calls on the io scheduler.
 */
class OfferRetrofitProvider(okHttpClient: OkHttpClient, config: Config) {
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(config.getString("premiumBaseUrl").toHttpUrl())
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
}
