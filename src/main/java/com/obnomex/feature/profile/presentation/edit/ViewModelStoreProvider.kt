/*
 * Returns the ViewModelStore of a lazily resolved owner. The owner is resolved on the first call
 * and reused afterwards.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke() = owner.value.viewModelStore
}
