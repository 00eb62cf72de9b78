/*
 * Resolves the lazy owner, which must be a ViewModelStoreOwner, and returns its ViewModelStore on
 * each call.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.confirmation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
