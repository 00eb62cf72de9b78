/*
 * Returns the view model store of a lazily resolved owner, which is resolved on the first call and
 * must be a ViewModelStoreOwner.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreSupplier(
    private val ownerLazy: Lazy<Any>
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        val owner = ownerLazy.value as ViewModelStoreOwner
        return owner.viewModelStore
    }
}
