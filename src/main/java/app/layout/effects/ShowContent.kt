package app.layout.effects

import app.layout.legacy.LayoutInfo
import content.metadata.Layout as Layout2

/**
 * Also emitted by LayoutNavigationEffect when no navigation request is pending.
 */
data class ShowContent(val layout: Layout2, val layoutInfo: LayoutInfo) : LayoutAction
