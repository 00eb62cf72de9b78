/*
 * Holds a DialogFragment and flags; the default tag's !! throws for anonymous classes.
 */
package app.navigation3

import androidx.fragment.app.DialogFragment

data class DialogFragmentDestination(
    val fragment: DialogFragment,
    val tag: String = fragment.javaClass.canonicalName!!,
    val replaceWithSameTag: Boolean = false,
    val needsTargetFragment: Boolean = true
) : Destination2()
