/*
 * Calls the wrapped producer and casts its result to a nullable ViewModelStoreOwner; any other
 * type throws.
 */
package com.obnomex.feature.premium.presentation.subscription.retrieve

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProvider: Function0<Any?>,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return ownerProvider() as ViewModelStoreOwner?
    }
}
