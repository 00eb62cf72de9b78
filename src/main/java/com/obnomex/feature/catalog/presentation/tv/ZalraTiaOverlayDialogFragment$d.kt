/*
 * Calls the stored producer on each invoke, so the ViewModelStoreOwner is looked up fresh every
 * time instead of being kept here.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner

internal class ZalraTiaOverlayDialogViewModelStoreOwnerProvider : () -> ViewModelStoreOwner {
    val ownerProducer: () -> ViewModelStoreOwner

    constructor(ownerProducer: () -> ViewModelStoreOwner) : super() {

        this.ownerProducer = ownerProducer
    }

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
