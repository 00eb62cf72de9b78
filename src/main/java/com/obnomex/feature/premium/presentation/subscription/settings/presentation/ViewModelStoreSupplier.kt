/*
 * Returns the view model store of the lazily resolved owner, so the owner is first obtained on the
 * first invoke, not at construction.
 */
package com.obnomex.feature.premium.presentation.subscription.settings.presentation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
