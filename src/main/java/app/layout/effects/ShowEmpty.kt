package app.layout.effects

import app.layout.legacy.LayoutInfo
import content.metadata.Layout as Layout2

/**
 * Same fields as ShowContent; only the action type tells them apart.
 */
data class ShowEmpty(val layout: Layout2, val layoutInfo: LayoutInfo) : LayoutAction
