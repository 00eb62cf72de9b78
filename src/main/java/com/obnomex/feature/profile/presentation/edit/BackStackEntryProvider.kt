/*
 * Looks up a back-stack entry through the fragment's NavController on every call. Both lookups
 * throw when the controller or the entry is not found.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.functions.Function0

internal class BackStackEntryProvider(
    private val fragment: Fragment,
    private val index: Int,
) : Function0<NavBackStackEntry> {
    /**
     * The Int is passed to getBackStackEntry as a destination id.
     */
    override fun invoke() = fragment.findNavController().getBackStackEntry(index)
}
