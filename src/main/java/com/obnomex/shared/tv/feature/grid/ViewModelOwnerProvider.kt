/*
 * Forwards each call to the owner producer; its result is not cached here.
 */
package com.obnomex.shared.tv.feature.grid

import androidx.lifecycle.ViewModelStoreOwner

// Equivalent of function { ownerProducer() }.
class ViewModelOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
