/*
 * Adapts an untyped owner supplier to return a ViewModelStoreOwner, throwing ClassCastException if
 * the supplied object is not one.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerSupplier(
    private val ownerSupplier: () -> Any
) : (() -> ViewModelStoreOwner) {
    override fun invoke(): ViewModelStoreOwner {
        return ownerSupplier() as ViewModelStoreOwner
    }
}
