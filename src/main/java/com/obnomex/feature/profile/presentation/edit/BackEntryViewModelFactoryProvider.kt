/*
 * Returns the default ViewModel factory of a navigation back-stack entry. The entry is resolved
 * lazily on the first call.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.functions.Function0

internal class BackEntryViewModelFactoryProvider(private val owner: Lazy<NavBackStackEntry>) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke() = owner.value.defaultViewModelProviderFactory
}
