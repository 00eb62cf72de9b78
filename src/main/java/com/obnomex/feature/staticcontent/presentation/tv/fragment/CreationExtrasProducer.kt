/*
 * Provides the CreationExtras for building a ViewModel. A non-null result from the explicit
 * producer wins. Otherwise it uses the owner's default extras, and if the owner has none, an empty
 * set.
 */
package com.obnomex.feature.staticcontent.presentation.tv.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class CreationExtrasProducer(
    private val extrasProducer: Function0<*>?,
    private val owner: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasFromFunction = extrasProducer?.invoke() as CreationExtras?
        return if (extrasFromFunction != null) {
            extrasFromFunction
        } else {
            // Reading owner.value resolves the lazy only on this path; a value that is not a
            // ViewModelStoreOwner throws ClassCastException.
            val storeOwner = owner.value as ViewModelStoreOwner
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
