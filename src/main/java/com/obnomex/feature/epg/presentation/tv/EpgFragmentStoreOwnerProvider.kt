/*
 * Forwards each call to the wrapped function and does not cache the owner it returns.
 */
package com.obnomex.feature.epg.presentation.tv

import androidx.lifecycle.ViewModelStoreOwner

class EpgFragmentStoreOwnerProvider(private val storeOwnerProvider: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = storeOwnerProvider()
}
