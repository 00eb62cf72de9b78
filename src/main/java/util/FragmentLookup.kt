package util

import androidx.fragment.app.Fragment

/**
 * The callback a fragment reports to: the first of its parent fragments, then its target fragment,
 * then its activity that is a [type]; null when none is. The app's dialogs are shown with the
 * fragment that opened them as their target (TargetNavigationFragment), so a dialog reaches its
 * opener's navigation.
 */
object FragmentLookup {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun <T> findCallback(fragment: Fragment, type: Class<T>): T? =
        (generateSequence(fragment.parentFragment) { it.parentFragment } + sequenceOf(fragment.targetFragment, fragment.activity))
            .firstOrNull { type.isInstance(it) }
            ?.let { type.cast(it) }
}
