/*
 * Returns the ViewModelStore of a lazily resolved back-stack entry, so ViewModels share that
 * entry's lifetime.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

internal class BackEntryViewModelStoreProvider(private val owner: Lazy<NavBackStackEntry>) :
    Function0<ViewModelStore> {
    override fun invoke() = owner.value.viewModelStore
}
