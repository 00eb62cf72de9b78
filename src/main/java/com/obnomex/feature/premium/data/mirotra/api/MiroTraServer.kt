/*
 * Calls the coupon HTTP API through a Retrofit client whose base URL comes from the config key
 * couponBaseUrl. redeemCoupon submits a code for a user and returns the raw string reply.
 * fetchCoupon returns the coupon only when the response status is VALID. Both run the call inside
 * try and rethrow through toApiException, so HTTP failures reach callers as
 * MiroTraApiErrorException with the status code and, when it parses, the decoded error body. Both
 * api and moshi are lazy, so config and the converters are first touched on the first request.
 */
package com.obnomex.feature.premium.data.mirotra.api

import premium.coupon.CouponApi as MiroTraApiService
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.data.mirotra.model.MiroTraResponse
import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraApiError
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraApiErrorException
import com.obnomex.feature.premium.domain.mirotra.model.MiroTraErrorCode
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.feature.premium.data.offer.api.MoshiProvider
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class MiroTraServer @Inject constructor(
    okHttpClient: OkHttpClient,
    config: Config,
    @PlatformCode
    private val platformCode: String,
    @CustomerName
    private val customerName: String
) {

    /**
     * Building api reads moshi, so the first request runs both lazy initializers. That happens
     * inside the callers' try blocks, so a malformed couponBaseUrl makes toHttpUrl throw there,
     * and the exception is rethrown unchanged.
     */
    private val api by lazy {
        // Scalars comes first, so submitCoupon's plain String answer is not handed to Moshi.
        Retrofit.Builder()
            .baseUrl(config.getString("couponBaseUrl").toHttpUrl())
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(MiroTraApiService::class.java)
    }

    /** The premium Moshi: a coupon carries an offer, whose variants' prices are BigDecimals. */
    private val moshi by lazy {
        MoshiProvider.moshi
    }

    /**
     * HTTP failures become MiroTraApiErrorException with the status code. Any other exception
     * is returned unchanged.
     */
    private fun Exception.toApiException(): Throwable {
        if (this is HttpException) {
            val httpCode = code()
            // An error body that is unreadable or does not match yields a null error, while the
            // HTTP code is still reported.
            val miroTraApiError = response()?.errorBody()
                ?.let {
                    try {
                        moshi.adapter(MiroTraApiError::class.java).fromJson(it.source())
                    } catch (exception: Exception) {
                        null
                    }
                }
            return MiroTraApiErrorException(httpCode, miroTraApiError)
        }
        return this
    }

    suspend fun redeemCoupon(email: String, code: String): String {
        return try {
            api.submitCoupon(customerName, platformCode, email, code)
        } catch (exception: Exception) {
            throw exception.toApiException()
        }
    }

    suspend fun fetchCoupon(code: String): MiroTra {
        return try {
            val miroTraResponse = api.exposeCoupon(platformCode, code)
            // The comparison with VALID is exact and case-sensitive.
            if (miroTraResponse.status == "VALID") {
                miroTraResponse.coupon
            } else {
                // A status other than valid is reported as an already consumed coupon.
                throw MiroTraApiErrorException(200, MiroTraApiError(MiroTraErrorCode.ERR_CONSUMED, null, null))
            }
        } catch (exception: Exception) {
            // The exception thrown in the else branch is not an HttpException, so toApiException
            // passes it through with its 200 code intact.
            throw exception.toApiException()
        }
    }
}
