/*
 * Returns the lazily resolved owner's ViewModelStore; the first call forces the Lazy to
 * initialise.
 */
package com.obnomex.feature.epg.presentation.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EpgFragmentViewModelStoreProvider(private val storeOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = storeOwner.value.viewModelStore
}
