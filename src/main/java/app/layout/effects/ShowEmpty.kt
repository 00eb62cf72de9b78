/*
 * Layout action carrying a layout and its LayoutInfo, like ShowContent.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo
import content.metadata.Layout

data class ShowEmpty(val layout: Layout, val layoutInfo: LayoutInfo) : LayoutAction
