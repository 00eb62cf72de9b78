/*
 * Returns the viewModelStore of the lazily held owner. The first call resolves the Lazy, and later
 * calls reuse that owner.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ZalraTiaFragmentViewModelStoreProvider : () -> ViewModelStore {
    val owner: Lazy<ViewModelStoreOwner>

    constructor(owner: Lazy<ViewModelStoreOwner>) : super() {

        this.owner = owner
    }

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
