package com.obnomex.plugin.store.billing.google.data.repository

import android.content.Context
import app.marker2.StoreBillingInfoRepository
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

/**
 * Google store billing implementation of [StoreBillingRepository] / [StoreBillingInfoRepository].
 */
class GoogleStoreBillingRepository @Inject constructor(
    val context: Context,
    val dispatcherProvider: DispatcherProvider,
) : StoreBillingRepository, StoreBillingInfoRepository
