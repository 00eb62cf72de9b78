/*
 * Implements SfrServer over Retrofit. A Moshi instance carrying SfrPartnerDataAdapterFactory feeds
 * the converter, and the API interface is built lazily from the configured base URL. getPartnerId
 * delegates to fetchPartnerId and passes its result through getOrThrow.
 */
package com.obnomex.plugin.sfr.data

import plugin.sfr.user.SfrPartnerDataAdapterFactory
import plugin.sfr.remote.fetchPartnerId
import app.core2.getOrThrow
import com.obnomex.plugin.sfr.domain.SfrConfig
import com.obnomex.plugin.sfr.domain.SfrServer
import plugin.sfr.remote.SfrUserInfoApi as SfrApi
import app.logging2.ErrorReporter as SfrExternalIdTaggingPlan
import com.squareup.moshi.Moshi
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class SfrServerImpl @Inject constructor(
    private val client: OkHttpClient,
    private val config: SfrConfig,
    internal val taggingPlan: SfrExternalIdTaggingPlan,
) : SfrServer {
    internal val moshi: Moshi = Moshi.Builder()
        .add(SfrPartnerDataAdapterFactory())
        .build()
    /**
     * Built on first access, so config.sfrApiUrl is read only then. Retrofit rejects a base URL
     * whose path does not end in a slash.
     */
    internal val lazyApi: Lazy<SfrApi> = lazy {
        Retrofit.Builder()
            .baseUrl(config.sfrApiUrl)
            .client(client.newBuilder()
                .build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(SfrApi::class.java)
    }

    override suspend fun getPartnerId(token: String) = fetchPartnerId(token).getOrThrow()

    companion object {
        const val VERSION = 0
    }
}
