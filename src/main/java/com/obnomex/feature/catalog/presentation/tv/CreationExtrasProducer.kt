/*
 * Supplies the CreationExtras used to create a ViewModel. A non-null result from the explicit
 * producer wins; otherwise it falls back to the owner's default extras, or CreationExtras.Empty
 * when the owner offers no default factory.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val element = extrasProducer?.invoke()
        if (element != null) {
            return element
        }
        // The owner is only resolved when the explicit producer is absent or returns null.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
