/*
 * Function object that returns the fragment captured at construction on every call.
 */
package com.obnomex.feature.authentication.presentation.tv.logout

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
