/*
 * Forwards each call to the wrapped provider without caching, so the owner is looked up again
 * every time.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class ViewModelStoreOwnerProvider(private val provider: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = provider()
}
