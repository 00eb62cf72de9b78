/*
 * Reads the owner from the Lazy on each call and returns its ViewModelStore. The value must be a
 * ViewModelStoreOwner.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val lazyOwner: Lazy<*>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (lazyOwner.value as ViewModelStoreOwner).viewModelStore
}
