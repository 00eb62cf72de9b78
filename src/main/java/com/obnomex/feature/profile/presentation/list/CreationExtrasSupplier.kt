/*
 * Supplies CreationExtras for building a ViewModel: explicit extras first, else the owner's
 * default extras, else Empty.
 */
package com.obnomex.feature.profile.presentation.list

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val extrasProvider: (() -> Any?)?,
    private val ownerLazy: Lazy<*>,
) : () -> Any? {

    override fun invoke(): CreationExtras {
        // ownerLazy is read only when there are no explicit extras, and a value that is not a
        // ViewModelStoreOwner then throws.
        return (extrasProvider?.invoke() as CreationExtras?) ?: ((ownerLazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
