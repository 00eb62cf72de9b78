/*
 * Supplies CreationExtras for view-model creation: an explicit producer wins, then the owner's
 * defaults, then empty extras.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer returns non-null extras, so the fallback runs only when no producer was
        // given, and only then is the lazy owner resolved.
        return extrasProducer?.invoke()
            ?: owner.value.let { owner ->
                if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
            }
    }
}
