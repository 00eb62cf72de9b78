/*
 * Function object that returns the fragment it was built with on every call, wherever a fragment
 * producer is expected.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.fragment.app.Fragment

internal class ZalraTiaFragmentFragmentProvider : () -> Fragment {
    val fragment: Fragment

    constructor(fragment: Fragment) : super() {

        this.fragment = fragment
    }

    override fun invoke(): Fragment {
        return fragment
    }
}
