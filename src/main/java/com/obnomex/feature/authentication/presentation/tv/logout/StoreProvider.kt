/*
 * Resolves the lazy owner on first use and returns its ViewModelStore.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
