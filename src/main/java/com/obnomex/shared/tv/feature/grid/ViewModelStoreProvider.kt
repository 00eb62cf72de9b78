/*
 * Returns the lazily resolved owner's view model store; the owner is first resolved on the first
 * invoke.
 */
package com.obnomex.shared.tv.feature.grid

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// Equivalent of function { ownerProducer.value.viewModelStore }.
class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() = ownerLazy.value.viewModelStore
}
