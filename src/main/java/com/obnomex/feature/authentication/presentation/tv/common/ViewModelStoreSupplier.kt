package com.obnomex.feature.authentication.presentation.tv.common

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class ViewModelStoreSupplier(private val ownerProducer: Lazy<ViewModelStoreOwner>) :
    Function0<Any?> {

    /**
     * Reads the lazy owner only here, so the owner is resolved when the store is first needed.
     */
    override fun invoke() = ownerProducer.value.viewModelStore
}
