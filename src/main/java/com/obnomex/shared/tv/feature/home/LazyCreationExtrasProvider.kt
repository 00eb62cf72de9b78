/*
 * Supplies CreationExtras from the optional producer when it yields a non-null value. Otherwise it
 * resolves the lazy owner and takes that owner's default extras, or CreationExtras.Empty if the
 * owner has no default factory.
 */
package com.obnomex.shared.tv.feature.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class LazyCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let {
            return it
        }

        return when (val value = owner.value) {
            is HasDefaultViewModelProviderFactory -> value.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
