package com.obnomex.component.account.domain.user.data.api

import account.AccountService as AccountApi
import account.AccountApiInitializer
import com.squareup.moshi.Moshi
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import account.di.UserAccountUrlProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import com.obnomex.component.account.domain.user.data.model.UserAccountSubscriptionType
import javax.inject.Inject
import okhttp3.OkHttpClient

/**
 * Api responsible of user account
 */
internal class UserAccountServer @Inject constructor(
    okHttpClient: OkHttpClient,
    @CustomerName
    private val customerName: String,
    @PlatformCode
    private val platformCode: String,
    userAccountUrlProvider: UserAccountUrlProvider
) {

    /**
     * Built on the first getAccountApi call, so the URL provider is read only then; Kotlin lazy
     * defaults to synchronized, so one instance per server.
     */
    private val accountApi = lazy {
        AccountApiInitializer.create(
            okHttpClient = okHttpClient,
            baseUrl = userAccountUrlProvider.provide()
        )
    }

    private val lazyHelper = lazy {
        Moshi.Builder().build()
    }

    /**
     * Returns the account api, created on first use.
     */
    fun getAccountApi(): AccountApi = accountApi.value

    /** The user's subscription type: what it is and whether the account under it can be deleted. */
    fun getSubscriptionType(): Single<UserAccountSubscriptionType> =
        getAccountApi().getSubscriptionType(customerName, platformCode)

    /**
     * Deletes the account held under this subscription type. A failed response fails with its
     * parsed error body, or with its code and message when the body cannot be read.
     */
    fun deleteAccount(subscriptionType: String): Completable =
        getAccountApi().updateAccount(customerName, platformCode, subscriptionType)
            .map { response ->
                if (!response.isSuccessful) {
                    var error = DeleteAccountApiError(DeleteAccountApiError.Error(response.code(), response.message()))
                    try {
                        response.errorBody()?.let { body ->
                            lazyHelper.value.adapter(DeleteAccountApiError::class.java).fromJson(body.source())
                                ?.let { error = it }
                        }
                    } catch (e: Exception) {
                        // An unreadable error body falls back to the code and message.
                    }
                    throw DeleteAccountApiErrorException(error)
                }
                Unit
            }
            .ignoreElement()
}
