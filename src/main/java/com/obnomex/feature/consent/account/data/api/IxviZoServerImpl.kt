package com.obnomex.feature.consent.account.data.api

import com.obnomex.feature.consent.common.api.ConsentPayloadFactory
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.utils.platform.inject.PlatformCode
import app.consent4.AccountConsents
import app.consent2.ConsentApi
import consentserver.IxviZoServer
import app.consent2.UsersApiProvider
import consent.ConsentUrlProvider
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class IxviZoServerImpl @Inject constructor(
    @PlatformCode private val platformCode: String,
    okHttpClient: OkHttpClient,
    consentUrlProvider: ConsentUrlProvider,
    consentPayloadFactory: ConsentPayloadFactory
) : IxviZoServer {
    /**
     * The provider runs only on the first read of value, and that one instance is reused after
     * that. Kotlin's default lazy is synchronized, so concurrent first calls still build it once.
     */
    private val serverApi = lazy(UsersApiProvider(okHttpClient, consentUrlProvider, 0))

    override fun fetchConsents(userId: String): Single<AccountConsents> {
        // The cast requires the provider to return an IxviZoApi; any other type throws
        // ClassCastException here.
        return (serverApi.value as ConsentApi).getConsents(platformCode, userId)
            .observeOn(AndroidSchedulers.mainThread())
    }

    override fun updateConsents(
        userId: String,
        consents: List<ConsentDetails>
    ): io.reactivex.rxjava3.core.Completable {
        val consentPayload = ConsentPayloadFactory.createPayload(null, consents)
        // This sends consents to the server as an update for this platform and user.
        val completable = (serverApi.value as ConsentApi).updateConsents(
            platformCode, userId, consentPayload
        )
        // Deliver the completion on the scheduler used for the fetch as well
        return io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn(completable, AndroidSchedulers.mainThread())
    }
}
