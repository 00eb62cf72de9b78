/*
 * Chooses the fragment that shows a section. When layoutConfig.composeEnabled is true, it builds
 * ZalraTiaFragment with an argument bundle. Otherwise it delegates to
 * LegacyZalraTiaFragment.newInstance. Both paths pass the section code, the optional layout data
 * and the toolbar flag. The compose path also fixes auto refresh off and sets navigation and focus
 * request on, with -1 for the next-focus-up id.
 */
package com.obnomex.feature.catalog.presentation.tv

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.obnomex.component.layout.presentation.configuration.LayoutConfig
import com.obnomex.component.navigation.domain.LayoutData

import javax.inject.Inject

class ZalraTiaFragmentFactory @Inject constructor(
    private val layoutConfig: LayoutConfig
) {
    fun createFragment(sectionCode: String, layoutData: LayoutData?, showToolbar: Boolean): Fragment =
        if (layoutConfig.composeEnabled) {
            ZalraTiaFragment().apply {
                arguments = Bundle().apply {
                    putString("SECTION_CODE", sectionCode)
                    // layoutData may be null and is stored as given.
                    putParcelable("LAYOUT_DATA", layoutData)
                    putBoolean("SHOW_TOOLBAR", showToolbar)
                    putBoolean("AUTO_REFRESH", false)
                    putBoolean("SHOW_NAVIGATION", true)
                    putBoolean("SHOULD_REQUEST_FOCUS_ARG", true)
                    putInt("NEXT_FOCUS_UP_ID", -1)
                }
            }
        } else {
            LegacyZalraTiaFragment.newInstance(
                sectionCode,
                layoutData,
                showToolbar,
                true,
                -1
            )
        }
}
