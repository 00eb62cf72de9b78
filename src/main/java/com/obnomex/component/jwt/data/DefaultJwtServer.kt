package com.obnomex.component.jwt.data

import com.obnomex.component.jwt.data.model.JwtResult
import com.obnomex.utils.json.adapters.InstantUnixTimestampJsonAdapter
import com.obnomex.utils.network.annotation.JwtOkHttpClient
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.obnomex.component.config.domain.Config
import java.time.Instant
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import app.jwt.JwtApi
import app.jwt.JwtServer
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class DefaultJwtServer @Inject constructor(
    @JwtOkHttpClient httpClient: OkHttpClient,
    config: Config,
    @PlatformCode private val platformCode: String
) : JwtServer {

    /**
     * Built on first use, so Moshi is only created once a response needs its error body parsed.
     * The token's expiry (exp) is in seconds from the epoch: the decoded claims' Instant needs its adapter.
     */
    private val moshiLazy = lazy { Moshi.Builder().add(JwtJsonAdapterFactory()).add(Instant::class.java, InstantUnixTimestampJsonAdapter()).build() }

    private val jwtServiceLazy = lazy {
        Retrofit.Builder().baseUrl(config.getString("jwtBaseUrl")).client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshiLazy.value)).build().create(JwtApi::class.java)
    }

    /**
     * An exception from the call or from parsing the error body becomes an Error with its message
     * and no status code.
     */
    override suspend fun fetchJwt(): JwtResult = try {
        val jwtResponse = jwtServiceLazy.value.fetchJwt(platformCode)
        val rawResponse = jwtResponse.raw()
        val jwtToken = jwtResponse.body()?.token

        // A successful status with no token is still handled as an error.
        if (rawResponse.isSuccessful && jwtToken != null) {
            jwtToken
        } else {
            // Falls back to the HTTP status code when the error body holds no error.
            val errorJwt = jwtResponse.errorBody()?.source()?.use {
                moshiLazy.value.adapter(JwtResult.Error::class.java)
                    .fromJson(it)
            }
            errorJwt ?: JwtResult.Error(message = null, statusCode = rawResponse.code)
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        JwtResult.Error(message = ex.message, statusCode = null)
    }
}
