/*
 * Returns the store of the lazily resolved owner; the first call resolves that owner.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ownerLazy.value.viewModelStore
    }
}
