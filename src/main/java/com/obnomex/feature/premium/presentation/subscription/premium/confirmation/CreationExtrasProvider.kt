/*
 * Resolves CreationExtras for a view model: a non-null value from the optional provider is used
 * first; otherwise the lazy owner is cast to ViewModelStoreOwner and gives its default extras, or
 * CreationExtras.Empty.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.confirmation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val provider: (() -> CreationExtras?)?, private val owner: Lazy<Any?>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        provider?.invoke()?.let { return it }

        return (owner.value as ViewModelStoreOwner).let { owner ->
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
