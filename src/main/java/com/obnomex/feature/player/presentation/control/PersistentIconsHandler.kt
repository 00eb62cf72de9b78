/*
 * Resolves layout icons into drawables and binds them into five fixed icon slots of the current TV
 * playing control view. A caller first assigns playingControlView, then calls the slot methods
 * from a coroutine, because they are suspend functions. The five methods are identical except for
 * the target slot: P binds iconView0, Q binds iconView1, R binds iconView2, S binds iconView3 and
 * T binds iconView4. Every binding uses the injected service icon type.
 */
package com.obnomex.feature.player.presentation.control

import android.content.Context
import android.graphics.drawable.Drawable
import com.obnomex.component.bundle.inject.PlayerServiceIconType
import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.feature.player.presentation.tv.control.TvPlayingControlView
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.utils.coroutines.DispatcherProvider
import app.tornado2.toIconRef
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.view.draw.ImageBinder

class PersistentIconsHandler @Inject constructor(
    @PlayerServiceIconType private val serviceIconType: ServiceIconType,
    private val iconsHelper: IconsHelper,
    dispatcherProvider: DispatcherProvider
) {

    var job: Job? = null
    /**
     * The scope is built on the Main dispatcher with a SupervisorJob, so a failing child coroutine
     * does not cancel its siblings or the scope.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * All slot methods read this at call time, so reassigning or clearing it redirects or stops
     * every later binding.
     */
    var playingControlView: TvPlayingControlView? = null

    /**
     * Returns without resolving anything if no control view is attached. Otherwise it resolves the
     * icon and binds the drawable together with the icon caption.
     */
    suspend fun bindIconToSlotP(context: Context, icon: Icon) {
        val controlView = this.playingControlView ?: return
        // The cast is to a nullable Drawable, so a null result is bound as null. A non-null result
        // that is not a Drawable throws ClassCastException.
        val drawable = iconsHelper.resolveIcon(context, icon.toIconRef(), serviceIconType) as Drawable?
        ImageBinder.bindDrawable(controlView.iconView0, drawable, icon.caption)
    }

    suspend fun bindIconToSlotQ(context: Context, icon: Icon) {
        val controlView = this.playingControlView ?: return
        val drawable = iconsHelper.resolveIcon(context, icon.toIconRef(), serviceIconType) as Drawable?
        ImageBinder.bindDrawable(controlView.iconView1, drawable, icon.caption)
    }

    suspend fun bindIconToSlotR(context: Context, icon: Icon) {
        val controlView = this.playingControlView ?: return
        val drawable = iconsHelper.resolveIcon(context, icon.toIconRef(), serviceIconType) as Drawable?
        ImageBinder.bindDrawable(controlView.iconView2, drawable, icon.caption)
    }

    suspend fun bindIconToSlotS(context: Context, icon: Icon) {
        val controlView = this.playingControlView ?: return
        val drawable = iconsHelper.resolveIcon(context, icon.toIconRef(), serviceIconType) as Drawable?
        ImageBinder.bindDrawable(controlView.iconView3, drawable, icon.caption)
    }

    suspend fun bindIconToSlotT(context: Context, icon: Icon) {
        val controlView = this.playingControlView ?: return
        val drawable = iconsHelper.resolveIcon(context, icon.toIconRef(), serviceIconType) as Drawable?
        ImageBinder.bindDrawable(controlView.iconView4, drawable, icon.caption)
    }


}
