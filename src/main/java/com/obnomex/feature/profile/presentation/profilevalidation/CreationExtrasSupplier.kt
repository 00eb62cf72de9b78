/*
 * Produces CreationExtras for view model creation: a non-null result from the explicit supplier
 * wins; otherwise the lazy owner is resolved, and its default extras are used if it has a default
 * factory, or else empty extras.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(
    private val extrasSupplier: (() -> CreationExtras?)?,
    private val ownerLazy: Lazy<Any>
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras {
        return extrasSupplier?.invoke() ?: run {
            val owner = ownerLazy.value as ViewModelStoreOwner
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}
