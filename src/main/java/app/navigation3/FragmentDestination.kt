/*
 * Value type pairing a Fragment with whether to add it to the back stack.
 */
package app.navigation3

import androidx.fragment.app.Fragment

data class FragmentDestination(
    val fragment: Fragment,
    val addToBackStack: Boolean,
) : Destination2()
