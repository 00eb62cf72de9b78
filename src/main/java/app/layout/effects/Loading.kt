/*
 * Layout state that holds only a layoutInfo and a display mode override, and getBlock returns that
 * layoutInfo.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo
import com.obnomex.component.layout.presentation.DisplayModeOverride

data class Loading(val layoutInfo: LayoutInfo, val displayModeOverride: DisplayModeOverride) : BlockLayoutState,
    BlockProvider {
    override fun getBlock(): LayoutInfo = layoutInfo
}
