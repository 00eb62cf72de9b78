/*
 * Supplies the CreationExtras used to build a view model. Extras from the producer win when they
 * are non-null. Otherwise the lazy owner's default extras are used if the owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty if not.
 */
package com.obnomex.feature.parentalcontrol.presentation.tv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) extras
        else {
            // The lazy owner is resolved only on this fallback path.
            val owner = ownerProducer.value as? HasDefaultViewModelProviderFactory
            owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
