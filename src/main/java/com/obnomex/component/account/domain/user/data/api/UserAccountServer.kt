package com.obnomex.component.account.domain.user.data.api

import account.AccountService as AccountApi
import account.AccountApiInitializer
import com.squareup.moshi.Moshi
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import account.di.UserAccountUrlProvider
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
}
