/*
 * Supplies CreationExtras for creating a view model in three steps. It first uses the producer's
 * result if that is non-null. Otherwise it uses the owner's default extras when the owner offers
 * them. If neither applies, it returns CreationExtras.Empty.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val extrasProducer: Function0<Any?>?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val creationExtras = extrasProducer?.let { it() as CreationExtras? }
        if (creationExtras != null) {
            return creationExtras
        }
        // The owner is resolved from its Lazy only when the producer is missing or returns null.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
