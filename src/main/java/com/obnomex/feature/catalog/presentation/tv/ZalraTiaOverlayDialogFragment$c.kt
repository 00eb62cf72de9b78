/*
 * Returns the fragment given at construction on every call, serving as a fragment producer.
 */
package com.obnomex.feature.catalog.presentation.tv

import androidx.fragment.app.Fragment

internal class ZalraTiaOverlayDialogFragmentFragmentProvider : () -> Fragment {
    val fragment: Fragment

    constructor(fragment: Fragment) : super() {

        this.fragment = fragment
    }

    override fun invoke(): Fragment {
        return fragment
    }
}
