package com.obnomex.feature.authentication.presentation.tv.common

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class ViewModelStoreOwnerSupplier(private val supplier: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {

    /**
     * Unchecked cast: a supplied value that is not a ViewModelStoreOwner throws
     * ClassCastException.
     */
    override fun invoke() = supplier.invoke() as ViewModelStoreOwner
}
