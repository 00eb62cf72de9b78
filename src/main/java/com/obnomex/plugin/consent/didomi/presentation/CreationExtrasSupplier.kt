/*
 * Supplies ViewModel creation extras: the optional provider's result, or else the activity's
 * defaultViewModelCreationExtras when the provider is absent or returns null.
 */
package com.obnomex.plugin.consent.didomi.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val componentActivity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProvider?.invoke() ?: componentActivity.defaultViewModelCreationExtras
    }
}
