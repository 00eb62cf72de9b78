/*
 * Resolves CreationExtras by trying the supplied provider first, then the owner's
 * defaultViewModelCreationExtras, and finally CreationExtras.Empty.
 */
package com.obnomex.feature.epg.presentation.tv

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EpgProgramFragmentCreationExtrasProvider(
    private val extrasProvider: (() -> CreationExtras?)?,
    private val storeOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The Lazy owner is touched only when the explicit provider is missing or yields null.
     */
    override fun invoke(): CreationExtras = extrasProvider?.invoke()
        ?: (storeOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
