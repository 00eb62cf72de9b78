/*
 * Watches the SFR user content provider, and on each reported change it rereads the user, fetches
 * partner data for the user's token, and then refreshes subscriptions. invoke suspends until its
 * coroutine is cancelled, and cancelling unregisters the observer. Nothing runs at start, so the
 * first fetch waits for the first change.
 */
package com.obnomex.plugin.sfr.feature.authentication

import android.database.ContentObserver
import android.net.Uri
import com.obnomex.feature.premium.domain.subscription.usecase.RefreshUserSubscriptionsUseCase
import com.obnomex.plugin.sfr.domain.usecase.partner.GetPartnerDataUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.DefaultSfrUserListenerUpdate
import com.obnomex.plugin.sfr.domain.usecase.user.GetSfrUserUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.UserUpdateListenerUseCase
import app.logging2.ErrorReporter as SfrExternalIdTaggingPlan
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.rx3.await

class SfrConnect @Inject constructor(
    private val sfrAccountProvider: SfrAccountProvider,
    private val listenerUserUpdate: UserUpdateListenerUseCase,
    private val getSfrUser: GetSfrUserUseCase,
    private val getPartnerData: GetPartnerDataUseCase,
    private val refreshUserSubscriptions: RefreshUserSubscriptionsUseCase,
    private val taggingPlan: SfrExternalIdTaggingPlan
) {

    suspend operator fun invoke() {
        // Works only when the bound UserUpdateListenerUseCase is a DefaultSfrUserListenerUpdate,
        // because any other implementation makes this cast throw ClassCastException.
        val contentResolver = (listenerUserUpdate as DefaultSfrUserListenerUpdate).context.contentResolver
        val uri = Uri.parse("content://com.sfr.partner_api.user_provider/user")
        // Emits each time the SFR user content provider reports a change
        callbackFlow {
            val observer = object : ContentObserver(null) {
                override fun onChange(selfChange: Boolean) {
                    // trySend does not suspend, so a signal that finds the channel buffer full is
                    // dropped.
                    trySend(Unit)
                }
            }
            // With false, changes to descendant URIs are not reported.
            contentResolver.registerContentObserver(uri, false, observer)
            awaitClose { contentResolver.unregisterContentObserver(observer) }
        }.collect {
            // The changed user's token is traded for their partner data before the refresh.
            getSfrUser.getSfrUser()?.token?.userToken?.let { getPartnerData.getPartnerData(it) }
            // Runs even when no user or token was found, or when fetching partner data failed.
            refreshSubscriptions()
        }
    }

    private suspend fun refreshSubscriptions() {
        try {
            refreshUserSubscriptions.subscriptionRepository.refresh().await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed refresh is ignored
        }
    }
}
