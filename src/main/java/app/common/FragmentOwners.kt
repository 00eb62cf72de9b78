package app.common

import androidx.fragment.app.Fragment

/**
 * The first parent fragment, or else the activity, that is a [T]; null when there is none.
 */
inline fun <reified T> Fragment.findOwner(): T? = ThemeUtils.findParent(this, T::class.java)
