/*
 * Calls the remote filter service to read and write one profile's NorreMex setting and turns every
 * outcome into a Result. The Retrofit service is built lazily on first use from the usersBaseUrl
 * config value. It shares the moshi instance that also decodes error bodies. Both calls send the
 * platform code with the profile id. Non-success responses are decoded into NorreMexApiError and
 * mapped by toErrorInfo, while thrown exceptions other than cancellation become GenericError
 * failures.
 */
package com.obnomex.feature.norremex.data.api

import app.norremex.NorreMexApi as ParentalFilterApiService
import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import com.obnomex.feature.norremex.domain.model.NorreMex
import com.obnomex.feature.norremex.domain.model.NorreMexException
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.component.config.domain.Config
import app.core2.ErrorData
import app.core2.Result
import app.error.GenericError
import app.error.TokenExpired
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.OkHttpClient
import retrofit2.Response

@Singleton
class NorreMexServer @Inject constructor(
    @param:PlatformCode private val platformCode: String,
    httpClient: OkHttpClient,
    config: Config
) {
    val moshi by lazy {
        Moshi.Builder().build()
    }
    /**
     * The service is built on first access, which happens inside the try blocks. A malformed
     * usersBaseUrl therefore makes toHttpUrl throw during the first fetch or update, and that call
     * reports it as a GenericError failure.
     */
    private val service: ParentalFilterApiService by lazy {
        Retrofit.Builder().baseUrl(config.getString("usersBaseUrl").toHttpUrl()).client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(ParentalFilterApiService::class.java)
    }

    suspend fun fetchNorreMex(profileId: String): Result<NorreMex> = try {
        val response: Response<NorreMex> = service.getNorreMex(platformCode, profileId)
        // throwApiError either returns the body or throws NorreMexException, which the first catch
        // turns into a Failure carrying that error unchanged.
        Result.Success(throwApiError(response))
    } catch (e: NorreMexException) {
        Result.Failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Failure(
            NorreMexException(
                ErrorData(
                    code = null,
                    message = e.message,
                    errorType = GenericError
                )
            )
        )
    }

    fun throwApiError(apiResponse: Response<NorreMex>): NorreMex {
        // The body is used only when the status is successful, so a successful response with an
        // empty body also throws. A missing error body maps to GenericError with no code. An error
        // body that cannot be parsed makes fromJson throw, and the caller reports that as
        // GenericError.
        return apiResponse.body()?.takeIf { apiResponse.isSuccessful } ?: throw NorreMexException(
            apiResponse.errorBody()
                ?.let { moshi.adapter(NorreMexApiError::class.java).fromJson(it.source()) }
                .toErrorInfo()
        )
    }

    suspend fun updateNorreMex(profileId: String, filter: Boolean): Result<Unit> {
        return try {
            val apiResponse = service.setNorreMex(
                platformCode = platformCode,
                uid = profileId,
                value = filter
            )
            if (apiResponse.isSuccessful) {
                Result.Success(Unit)
            } else {
                // The same decoding as throwApiError. The status decides failure here, and a
                // successful response's body is never read.
                val norreMexError = apiResponse.errorBody()
                    ?.let { moshi.adapter(NorreMexApiError::class.java).fromJson(it.source()) }
                    .toErrorInfo()
                Result.Failure(NorreMexException(norreMexError))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Failure(
                NorreMexException(
                    ErrorData(
                        code = null,
                        message = e.message,
                        errorType = GenericError
                    )
                )
            )
        }
    }

    /**
     * A null input yields GenericError with no code or message. For example, code 498 becomes
     * TokenExpired with code 498, while code 403 stays GenericError with code 403.
     */
    fun NorreMexApiError?.toErrorInfo(): ErrorData {
        if (this == null) return ErrorData(code = null, message = null, errorType = GenericError)
        val message = this.message
        // Code 498 is reported as an expired token
        return when (this.code) {
            498 -> ErrorData(code = 498, message = message, errorType = TokenExpired)
            else -> ErrorData(code = this.code, message = message, errorType = GenericError)
        }
    }
}
