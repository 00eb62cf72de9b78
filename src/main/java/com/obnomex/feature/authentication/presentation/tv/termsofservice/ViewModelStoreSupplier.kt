/*
 * Returns the lazily resolved owner's ViewModelStore. The owner is forced on the first call, not
 * at construction.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        owner.value.viewModelStore
}
