/*
 * Wraps an owner-producing function, calling it on every invocation without caching its result.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
