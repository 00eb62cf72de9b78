/*
 * Delegates every call to the wrapped producer without keeping the returned owner.
 */
package com.obnomex.shared.tv.feature.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
