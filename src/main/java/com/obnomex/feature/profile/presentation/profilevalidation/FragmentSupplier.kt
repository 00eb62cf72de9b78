/*
 * Wraps one fixed fragment as a function that returns that same instance on every call.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
