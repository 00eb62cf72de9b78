package app.layout.effects

import app.layout.legacy.LayoutInfo

/**
 * Unlike ShowContent and ShowEmpty, carries no Layout, only the LayoutInfo.
 */
data class ShowLoading(val layoutInfo: LayoutInfo) : LayoutAction
