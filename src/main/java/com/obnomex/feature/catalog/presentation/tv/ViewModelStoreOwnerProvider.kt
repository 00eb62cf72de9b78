/*
 * Forwards each call to the stored producer, so the owner is fetched again on every invoke instead
 * of being cached here.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner

internal class ZalraTiaFragmentViewModelStoreOwnerProvider : () -> ViewModelStoreOwner {
    val ownerProducer: () -> ViewModelStoreOwner

    constructor(ownerProducer: () -> ViewModelStoreOwner) : super() {

        this.ownerProducer = ownerProducer
    }

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
