/*
 * Forwards each call to the wrapped function, so the owner is fetched anew each time rather than
 * cached.
 */
package com.obnomex.feature.authentication.presentation.tv.termsofservice

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val provider: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner =
        provider.invoke()
}
