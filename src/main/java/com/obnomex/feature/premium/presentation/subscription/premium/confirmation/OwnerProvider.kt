/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner on each call; null or any
 * other type throws.
 */
package com.obnomex.feature.premium.presentation.subscription.premium.confirmation

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val provider: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
