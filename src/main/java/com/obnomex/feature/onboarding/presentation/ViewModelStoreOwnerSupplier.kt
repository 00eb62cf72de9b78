/*
 * Forwards each invoke to the wrapped provider, without caching the returned owner.
 */
package com.obnomex.feature.onboarding.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(val provider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider()
}
