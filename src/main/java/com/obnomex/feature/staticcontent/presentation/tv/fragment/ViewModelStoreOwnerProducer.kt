/*
 * Adapts an untyped producer into one that yields a ViewModelStoreOwner, casting each result and
 * throwing on mismatch.
 */
package com.obnomex.feature.staticcontent.presentation.tv.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProducer(
    private val producer: Function0<*>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = producer() as ViewModelStoreOwner
}
