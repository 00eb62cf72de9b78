/*
 * Picks the CreationExtras for a view model: the given provider's result when one exists, else the
 * owner's default extras, else empty extras.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasSupplier(
    private val provider: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The lazy owner is forced only when no provider was passed.
     */
    override fun invoke(): CreationExtras =
        provider?.invoke()
            ?: when (val doInvoke = (owner.value as? HasDefaultViewModelProviderFactory)) {
                null -> CreationExtras.Empty
                else -> doInvoke.defaultViewModelCreationExtras
            }
}
