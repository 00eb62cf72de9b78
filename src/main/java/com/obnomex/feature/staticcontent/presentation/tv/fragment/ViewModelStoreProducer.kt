/*
 * Returns the ViewModelStore of a lazily held owner; the owner is resolved on the first invoke,
 * not at construction.
 */
package com.obnomex.feature.staticcontent.presentation.tv.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreProducer(private val owner: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore =
        (owner.value as ViewModelStoreOwner).viewModelStore
}
