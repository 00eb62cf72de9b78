/*
 * Resolves the CreationExtras used to create a ViewModel by trying three sources in a fixed order.
 */
package com.obnomex.feature.authentication.presentation.tv.common

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class CreationExtrasSupplier(
    private val producer: Function0<Any?>?,
    private val ownerProducer: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {

    /**
     * An explicit producer wins. Otherwise the owner's default extras are used if the owner offers
     * a default factory, and CreationExtras.Empty is used last. The owner Lazy is only read when
     * the producer is absent or yields null.
     */
    override fun invoke(): CreationExtras = producer?.invoke() as CreationExtras?
        ?: (ownerProducer.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
