/*
 * Layout action carrying the LayoutInfo, the error and a download-to-go flag.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo

data class ShowError(
    val layoutInfo: LayoutInfo,
    val error: Throwable,
    val isDownloadToGoEnabled: Boolean
) : LayoutAction
