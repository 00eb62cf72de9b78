/*
 * Wraps an owner producer as a function object; each call runs the producer again without caching.
 */
package com.obnomex.feature.parentalcontrol.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
