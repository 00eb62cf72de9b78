/*
 * Returns the ViewModelStore of the lazily held owner, initializing the lazy on the first call; a
 * non-owner value throws.
 */
package com.obnomex.feature.profile.presentation.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val ownerLazy: Lazy<*>,
) : () -> Any? {

    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
