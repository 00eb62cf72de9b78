package com.obnomex.plugin.store.billing.google.presentation

import android.content.Context
import billing.StoreBillingPurchaser
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Google store billing implementation of [StoreBillingPurchaser].
 */
class GoogleStoreBillingPurchaser @Inject constructor(
    private val context: Context,
    private val dispatcherProvider: DispatcherProvider,
) : StoreBillingPurchaser
