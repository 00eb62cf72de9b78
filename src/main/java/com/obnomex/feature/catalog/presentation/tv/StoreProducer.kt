/*
 * Returns the ViewModelStore of a lazily resolved owner, which is resolved on the first
 * invocation.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
