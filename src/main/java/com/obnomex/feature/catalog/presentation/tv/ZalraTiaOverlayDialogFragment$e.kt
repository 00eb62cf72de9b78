/*
 * Returns the viewModelStore of the lazily held owner. The Lazy is resolved on the first call and
 * reused afterwards.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ZalraTiaOverlayDialogViewModelStoreProvider : () -> ViewModelStore {
    val owner: Lazy<ViewModelStoreOwner>

    constructor(owner: Lazy<ViewModelStoreOwner>) : super() {

        this.owner = owner
    }

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
