package com.obnomex.feature.player.presentation.control

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import app.fade.BookmarkData
import app.layout7.ServiceIconMapper
import app.player.control.updateContentAdvisory
import com.obnomex.component.bundle.inject.PlayerServiceIconType
import com.obnomex.component.layout.domain.core.model.ContentAdvisory
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.tornado.drawable.IconsHelper
import com.obnomex.tornado.drawable.ServiceIconType
import com.obnomex.tornado.player.widget.ContentAdvisoryView
import com.obnomex.utils.coroutines.DispatcherProvider
import java.util.EnumMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Shows the content advisory (title, description and pictograms) in the playing control's
 * ContentAdvisoryView. The replay control fills it with the content's advisory through [show] when
 * the config flag allows it ([shouldShow]); each display case is shown once per content
 * ([displayedCases], cleared by the control's reset) through a [ContentAdvisoryDisplayRunnable]
 * posted on [delayHandler].
 */
class ContentAdvisoryViewHandler @Inject constructor(
    val playerConfig: PlayerConfig,
    @PlayerServiceIconType val serviceIconType: ServiceIconType,
    val iconsHelper: IconsHelper,
    dispatcherProvider: DispatcherProvider,
) {

    var view: ContentAdvisoryView? = null

    /** The content's intro mark, bound with the content. */
    var bookmark: BookmarkData? = null

    var shouldShow = false
    var isShown = false
    var controlsVisible = false

    var job: Job? = null
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)

    val delayHandler = Handler(Looper.getMainLooper())

    @JvmField
    val displayedCases: MutableMap<ContentAdvisoryDisplayCase, Boolean> =
        EnumMap<ContentAdvisoryDisplayCase, Boolean>(ContentAdvisoryDisplayCase::class.java).apply {
            ContentAdvisoryDisplayCase.entries.forEach { put(it, false) }
        }

    /**
     * Fills the view with the advisory's title, description and loaded pictograms, then shows it.
     * Nothing happens without a view.
     */
    internal suspend fun show(contentAdvisory: ContentAdvisory, iconMapper: ServiceIconMapper, context: Context) {
        if (view == null) return
        updateContentAdvisory(contentAdvisory, iconMapper, context)
        refresh()
    }

    /** Shows the view when the advisory should show, hides it otherwise. */
    fun refresh() {
        isShown = shouldShow && view != null
        restore()
    }

    /** Gives the view back the visibility of the last refresh (after the controls' visibility changed). */
    fun restore() {
        view?.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    /**
     * Called on each position tick with the time left to the content's end. The start case is
     * shown at the first tick of a content that has an advisory to show.
     */
    fun updateRemainingTime(remainingTime: Long) {
        if (!shouldShow || remainingTime <= 0L) return
        val case = ContentAdvisoryDisplayCase.START
        if (displayedCases[case] != true) {
            delayHandler.post(ContentAdvisoryDisplayRunnable(this, case))
        }
    }

    enum class ContentAdvisoryDisplayCase {
        START,
    }
}
