package app.navigation3

import androidx.fragment.app.r_2

/**
 * canonicalName is null for anonymous or local classes, so the default tag throws.
 */
data class DialogFragmentDestination(
    val fragment: r_2,
    val tag: String = fragment.javaClass.canonicalName!!,
    val replaceWithSameTag: Boolean = false,
    val needsTargetFragment: Boolean = true
) : Destination2()
