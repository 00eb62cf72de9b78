/*
 * Wraps one fragment as a no-argument function returning it on every call.
 */
package com.obnomex.shared.tv.feature.grid

import androidx.fragment.app.Fragment

// Equivalent of function { fragment }.
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
