/*
 * Supplies CreationExtras for creating a view model. A result from extrasProducer is used when
 * that producer is set. Otherwise the default extras of the lazily resolved owner are used if the
 * owner implements HasDefaultViewModelProviderFactory, and CreationExtras.Empty is used if it does
 * not.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

import androidx.lifecycle.viewmodel.CreationExtras

internal class ZalraTiaFragmentCreationExtrasProvider : () -> CreationExtras {
    val extrasProducer: (() -> CreationExtras)?
    val owner: Lazy<ViewModelStoreOwner>

    constructor(extrasProducer: (() -> CreationExtras)?, owner: Lazy<ViewModelStoreOwner>) : super() {

        this.extrasProducer = extrasProducer
        this.owner = owner
    }

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {
            val invoke = extrasProducer()
            if (invoke != null) {
                return invoke
            }
        }

        // Reading owner.value forces the Lazy, so the owner is only resolved when no producer
        // result was returned.
        val any = owner.value
        (if (any !is HasDefaultViewModelProviderFactory) null else any)?.let {
            return it.defaultViewModelCreationExtras
        }
        return CreationExtras.Empty
    }
}
