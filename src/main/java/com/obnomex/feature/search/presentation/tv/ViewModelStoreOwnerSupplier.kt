package com.obnomex.feature.search.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Forwards each call to the wrapped producer, so the owner is looked up again every time rather
 * than cached here.
 */
class ViewModelStoreOwnerSupplier(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
    
}
