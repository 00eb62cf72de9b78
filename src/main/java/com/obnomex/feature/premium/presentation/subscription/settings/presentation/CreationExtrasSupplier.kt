/*
 * Produces the CreationExtras used when a view model is created, resolving the lazy owner only
 * when the optional provider is absent or returns null. An owner without default-factory support
 * leads to empty extras.
 */
package com.obnomex.feature.premium.presentation.subscription.settings.presentation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProvider: Function0<CreationExtras?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Falls back to the owner's default extras, then to empty extras.
        return extrasProvider?.invoke()
            ?: (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
