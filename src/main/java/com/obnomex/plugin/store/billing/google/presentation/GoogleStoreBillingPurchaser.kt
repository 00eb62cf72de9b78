package com.obnomex.plugin.store.billing.google.presentation

import android.content.Context
import billing.StoreBillingPurchaser
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

/**
 * Google store billing implementation of [StoreBillingPurchaser].
 */
class GoogleStoreBillingPurchaser @Inject constructor(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : StoreBillingPurchaser {

    /** The billing client that the purchase flows run on; it connects on the first flow. */
    val billingConnection by lazy { GoogleStoreBillingRepository(context, dispatcherProvider) }

    /** The purchase flows start the store's activity, so they run on the main thread. */
    val billingContext: CoroutineContext get() = dispatcherProvider.main
}
