/*
 * Chooses CreationExtras for ViewModel creation: an optional producer goes first, then the default
 * extras of the owner held in the Lazy.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras>?,
    private val lazyOwner: Lazy<*>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // If the producer is null or yields null, control falls through to the owner.
        extrasProducer?.invoke()?.let { return it }
        val owner = lazyOwner.value as ViewModelStoreOwner
        val factoryOwner = owner as? HasDefaultViewModelProviderFactory
        // Owners that lack a default factory get CreationExtras.Empty.
        return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
