package com.obnomex.feature.parentalcontrol.data.api

import app.config.ServiceFactory
import com.obnomex.component.config.domain.Config
import app.core2.Result
import com.obnomex.feature.parentalcontrol.data.model.CheckCodeRequestBody
import com.obnomex.feature.parentalcontrol.domain.exception.InvalidParentalCodeException
import com.obnomex.feature.parentalcontrol.domain.exception.ParentalCodeRetryLimitException
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import parentalcontrol.ParentalControlApi
import retrofit2.HttpException

@Singleton
class ParentalControlServer @Inject constructor(
        okHttpClient: OkHttpClient,
        @PlatformCode val platformCode: String,
        @CustomerName val customerName: String,
        dispatchers: DispatcherProvider,
        config: Config
) {

    internal val api by lazy {
        ServiceFactory(okHttpClient, config, 7).invoke() as ParentalControlApi
    }

    /**
     * Call the server to check the parental control code. Returns a Result with Unit on success
     * (2xx or 412).
     * Returns Failure with an InvalidParentalCodeException when the server answers 400.
     * Returns Failure with a ParentalCodeRetryLimitException when the server answers 403.
     * Returns Failure with an HttpException for any other response code.
     *
     * @param parentalCode The parental control code to be checked.
     */
    suspend fun checkCode(parentalCode: String): Result<Unit> {
        val response = api.checkCode(customerName, platformCode, CheckCodeRequestBody(parentalCode))
        return when (response.code()) {
                in 200..299, 412 -> Result.Success(Unit)
                400 -> Result.Failure(InvalidParentalCodeException())
                403 -> Result.Failure(ParentalCodeRetryLimitException())
                else -> Result.Failure(HttpException(response))
            }
    }

}
