package com.obnomex.feature.splash.domain.usecase

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import io.reactivex.rxjava3.core.Maybe
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GetInstallReferrerUrlUseCase @Inject constructor(
    private val context: Context
) {

    /**
     * The install referrer URL, or "" when there is none. Blocks until Google Play answers, at most
     * 5 seconds; a failure or a timeout is thrown.
     */
    fun getInstallReferrerBlocking(): String = getInstallReferrer().blockingGet() ?: ""

    /**
     * Once Google Play has been asked (CheckRequest), the URL saved then is read back without
     * connecting again; InstallReferrerHandler saves both.
     */
    private fun getInstallReferrer(): Maybe<String> {
        val preferences = context.getSharedPreferences("CampaignTrackPreferences", Context.MODE_PRIVATE)
        if (preferences.getBoolean("CheckRequest", false)) {
            val savedUrl = preferences.getString("ReferrerUrl", null)
            return if (savedUrl != null) Maybe.just(savedUrl) else Maybe.empty()
        }
        return Maybe.create<String> { emitter ->
            val client = InstallReferrerClient.newBuilder(context).build()
            emitter.setCancellable { client.endConnection() }
            client.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    InstallReferrerHandler(client, preferences, emitter).onReferrerResult(responseCode)
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // The answer, if any, has already been handed to the emitter.
                }
            })
        }.timeout(5, TimeUnit.SECONDS)
    }

    companion object

    /**
     * Carries the numeric error code so that the message reports which client failure occurred.
     */
    class InstallReferrerException(errorCode: Int) : Exception("InstallReferrerClient error $errorCode occurred")
}
