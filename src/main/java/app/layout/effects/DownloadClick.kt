/*
 * Action that carries the download target of a click.
 */
package app.layout.effects

import com.obnomex.component.layout.domain.core.model.Target

data class DownloadClick(val target: Target.Download) : LayoutAction
