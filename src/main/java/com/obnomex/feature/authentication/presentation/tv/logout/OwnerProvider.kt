/*
 * Calls the wrapped producer on every invoke and caches nothing, so each call may yield a
 * different owner.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
