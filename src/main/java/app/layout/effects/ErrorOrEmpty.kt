/*
 * Layout state that carries a template state in place of paginated content; its layout and top
 * navigation are nullable, so it can exist with no layout loaded.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo
import app.ui.components2.TemplateState
import com.obnomex.component.layout.presentation.DisplayModeOverride
import content.metadata.Layout

data class ErrorOrEmpty(
    val layoutInfo: LayoutInfo,
    val displayModeOverride: DisplayModeOverride,
    val layout: Layout?,
    val topNav: kotlinx.collections.immutable.ImmutableList<*>?,
    val templateState: TemplateState,
) : BlockLayoutState, BlockProvider {
    override fun getBlock(): LayoutInfo = layoutInfo
}
