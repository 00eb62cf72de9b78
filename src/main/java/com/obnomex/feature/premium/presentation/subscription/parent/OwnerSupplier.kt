/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner each time it is called, and a
 * wrong type throws ClassCastException.
 */
package com.obnomex.feature.premium.presentation.subscription.parent

import androidx.lifecycle.ViewModelStoreOwner

class OwnerSupplier(
    private val producer: Function0<*>,
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer.invoke() as ViewModelStoreOwner
}
