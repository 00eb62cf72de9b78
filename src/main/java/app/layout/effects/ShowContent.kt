/*
 * Layout action carrying a loaded layout with its LayoutInfo.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo
import content.metadata.Layout

data class ShowContent(val layout: Layout, val layoutInfo: LayoutInfo) : LayoutAction
