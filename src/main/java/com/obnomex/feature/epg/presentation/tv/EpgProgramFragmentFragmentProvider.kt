/*
 * Returns the same Fragment, captured at construction, on every call.
 */
package com.obnomex.feature.epg.presentation.tv

import androidx.fragment.app.Fragment

class EpgProgramFragmentFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
