/*
 * Wraps a Fragment as a no-argument function returning that instance.
 */
package com.obnomex.feature.onboarding.presentation

import androidx.fragment.app.Fragment

class FragmentSupplier2(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
