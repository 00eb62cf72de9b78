package com.obnomex.feature.player.domain.queue.item

import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Target
import app.contract2.ErrorControlContent
import app.contract2.ServiceContract
import app.dispatch.BaseMediaComponent
import app.helpers.CommonUtils
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import javax.inject.Inject

class AdvertisingConsentQueueItem(
    val icon: Icon,
    val navigationRequestLauncher: NavigationRequestLauncher,
    val target: Target
) : BaseMediaComponent() {

    /**
     * The base release runs first; the renderer is cleared only when a player is attached.
     */
    override fun release() {
        super.release()
        player?.clearRenderer()
    }

    /**
     * Nothing is shown when no player is attached after the base reload.
     */
    override fun reload() {
        super.reload()
        player?.let {
            CommonUtils.loadMediaWithDefaults(
                it,
                ServiceContract::class.java,
                content =
                    ErrorControlContent(
                        message = it.context.getString(2132017180),
                        icon = icon,
                        button1Action =
                            ErrorControlContent.ErrorAction(
                                it.context.getString(2132017179)
                            ) {
                                // The button opens the consent target with the player's context.
                                navigationRequestLauncher.launch(it.context, target)
                            }
                    )
            )
        }
    }

    class Factory @Inject constructor(val navigationRequestLauncher: NavigationRequestLauncher)
}
