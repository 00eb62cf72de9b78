/*
 * Adapts an untyped supplier into one typed as ViewModelStoreOwner by casting each result, so a
 * result of another type throws ClassCastException.
 */
package com.obnomex.feature.premium.presentation.subscription.settings.presentation

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(private val provider: Function0<*>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
