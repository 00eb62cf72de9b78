/*
 * Returns the view model store of a lazily resolved owner. The owner is resolved on the first call
 * and reused after that.
 */
package com.obnomex.feature.parentalcontrol.presentation.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer.value.viewModelStore
}
