/*
 * Action read by LayoutLoadCoroutine, which loads the layout its layoutInfo describes.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo

data class LoadLayout(val layoutInfo: LayoutInfo) : LayoutAction
