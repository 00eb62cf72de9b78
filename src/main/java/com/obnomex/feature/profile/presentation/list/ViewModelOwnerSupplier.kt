/*
 * Calls ownerProvider on each invoke and casts the result; a null or non-owner value throws.
 */
package com.obnomex.feature.profile.presentation.list

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerSupplier(
    private val ownerProvider: () -> Any?,
) : () -> Any? {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProvider() as ViewModelStoreOwner
    }
}
