/*
 * Runs one of many small deferred actions against a single untyped target, choosing the action by
 * the integer tag fixed at construction and casting the target to the type that tag expects. Every
 * branch casts without checking, so the caller must pair each tag with a target of the matching
 * type or run throws ClassCastException. Most branches request focus, release resources or forward
 * one call. The involved ones are the IME command merging for tag 22, the countdown for tag 13 and
 * the emoji font load that tag 26 reaches through the private extension. Any tag outside 0..28
 * invalidates an activity's menu.
 */
package app.dispatch

import app.dispatch2.PlayerComponentListener
import androidx.media3.exoplayer.PlayerMessage

import app.playback.PlaybackController
import app.playback.PlaybackMonitor

import app.input.DefaultImeManager
import app.input.InputCommand
import app.input.TextInputController

import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Trace
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.leanback.transition.c_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.drm.DefaultDrmSession

import com.obnomex.feature.landing.presentation.tv.LandingFragment
import com.obnomex.feature.search.presentation.tv.SearchFragment
import com.obnomex.player.reporter.nielsen.SessionState
import com.obnomex.plugin.lottie.LottieSplashPresenter
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.torvetia.app.sdk.O_2

import java.util.concurrent.CopyOnWriteArrayList

import app.analytics.ListenerEvent
import app.analytics.PlaybackAnalytics
import app.codec.PendingCounter
import app.common.UtilsKt
import app.config4.TaskDispatcher
import app.drm.SessionReference
import app.emoji.EmojiFontData
import app.fade.AbstractControlsOverlay
import app.landing.FocusRequestRunnable
import log.Logger
import app.lottie.UserAction
import app.overlay.OverlayHolder
import app.sdk.SdkTask
import app.sheet.SettleTracker
import app.spherical.VideoSurfaceView
import app.state.DeferredAction
import app.textfield.ClearTextIconDelegate
import app.textfield.DropdownIconDelegate
import androidx.compose.ui.text.font.AndroidFont.TypefaceLoader
import app.util.EmojiFontLoader
import app.video.FrameTracker
import nielsen.TimeshiftNielsenReporter
import tv.tile.TileViewHolder
import tornado.holder.ActionCardViewHolder

/**
 * Runnable that performs one of several small actions on [target], selected by [tag].
 */
public class DispatchTask(
    @JvmField public val target: Any?,
    @JvmField public val tag: Int,
) : Runnable {

    /**
     * Takes the tag first, for call sites that pass it that way, and discards the middle argument.
     */
    public constructor(tag: Int, ignored: Any?, target: Any?) : this(target, tag)

    /**
     * Each call performs only the branch for tag, so running the same instance again repeats the
     * same action on the same target.
     */
    override public fun run(): Unit {
        when (tag) {
            0 -> {
                (target as BasePlayer).update()
            }
            // Delivers the message's payload to its target on whatever thread runs this task.
            1 -> {
                val message = target as PlayerMessage
                try {
                    synchronized(message) {}
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // Marked processed in finally, so the message is flagged done even when
                        // handleMessage throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // The checked playback error is logged and then rethrown unchecked, because
                    // run() has no other way to report it.
                    Logger.error("Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            2 ->{
                val analytics = target as PlaybackAnalytics
                val eventStamp = analytics.currentEventStamp()
                // The event goes out before listeners.release(), so the listeners still receive
                // it.
                analytics.sendEvent(eventStamp, 1028, ListenerEvent(eventStamp, 5))
                analytics.listeners.release()
            }
            3 -> {
                val views = (target as LandingFragment).views
                // When the fragment's views are null nothing is posted and focus stays where it
                // is.
                if(views != null){
                    var button = views.button
                    // The focus request is posted to the button's queue instead of being made
                    // here, so it runs on a later pass.
                    button.post(FocusRequestRunnable(button, 0))
                }
            }
            4 -> {
                val monitor = target as PlaybackMonitor
                // The threshold is 300000 ms, or 300 s. At 299999 nothing changes; at 300000 or
                // more the controller is flagged for reset and the counter restarts from 0.
                if (monitor.elapsedMs >= 300000L) {
                    (monitor.owner.controller as PlaybackController).resetRequested = true
                    monitor.elapsedMs = 0L
                }
            }
            5 -> {
                (target as TimeshiftNielsenReporter).transitionSession(SessionState.STARTED, false)
            }
            6 -> {
                val view = target as AndroidComposeView
                view.g1 = false
                val event = view.a1!!
                // The stored event must still have masked action 10, the ACTION_HOVER_EXIT named
                // in the message; any other action throws before F is called.
                if (event.getActionMasked() != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.F(event)
            }
            7 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Each step has its own trace section, closed in finally so a throw cannot leave
                // it open. The measureAndLayout section always runs before the semantics check.
                Trace.beginSection("measureAndLayout")
                try {
                    delegate.g.s(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    delegate.e()
                } finally {
                    Trace.endSection()
                }
                delegate.M = false
            }
            8 -> {
                val reference = target as SessionReference
                // The isReleased guard makes repeated runs a no-op. A null session is skipped, but
                // the reference is still removed from the manager and marked released.
                if (!reference.isReleased) {
                    val session = reference.session
                    if (session != null) {
                        session.release(reference.eventDispatcher)
                    }
                    reference.manager.references.remove(reference)
                    reference.isReleased = true
                }
            }
            9 -> {
                (target as DefaultDrmSession).d(null)
            }
            10 -> {
                ((target as SdkTask) as O_2).x()
            }
            11 -> {
                val holder = target as TileViewHolder
                var visibleAction: CallToActionView? = null as CallToActionView?
                val actions = arrayOf(holder.primaryAction, holder.secondaryAction, holder.tertiaryAction).asList()

                // Actions are checked in the order primary, secondary, tertiary, and only the
                // first VISIBLE one gets focus. If none is visible, nothing is focused.
                for (action in actions){
                    if((action as CallToActionView).visibility == View.VISIBLE){
                        visibleAction = action
                        break
                    }
                }
                visibleAction?.requestFocus()
            }
            12 -> {
                val animationView = (target as LottieSplashPresenter.SplashViewHolder).animationView
                animationView.n.add(UserAction.PLAY_OPTION)
                animationView.h.k()
            }
            13 -> {
                val counter = target as PendingCounter
                // Under the lock, a shut-down counter is left untouched. Otherwise the count is
                // decremented and only an exact zero flushes: 2 becomes 1 and returns, 1 becomes 0
                // and flushes, 0 becomes -1 and records an IllegalStateException.
                synchronized(counter.lock) {
                    val shutDown = counter.isShutdown
                    if(!shutDown){
                        counter.pendingCount = counter.pendingCount - 1
                        if (counter.pendingCount > 0) {
                            // Returning from inside synchronized still releases the lock.
                            return
                        }

                        if (counter.pendingCount < 0) {
                            counter.setError(IllegalStateException())
                            return
                        }

                        counter.flush()
                    }
                }
            }
            14 -> {
                val tracker = target as SettleTracker
                // The tracker stops recording a pending post before deciding whether to settle
                // again.
                tracker.posted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val sm = behavior.i
                // If the behavior's i is non-null and continueSettling() returns true, settling is
                // driven again toward the same targetState. Otherwise x(targetState) is called
                // only when behavior.h equals 2.
                if (sm != null && (sm.continueSettling())) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(tracker.targetState)
                }
            }
           15 -> {
                val pvh = target as ActionCardViewHolder
                pvh.primaryAction.requestFocus()
           }
            16 -> {
                val delegate = target as ClearTextIconDelegate
                delegate.animateIcon(true)
            }
            17 -> {
                val delegate = target as DropdownIconDelegate
                // The popup state is read once, so the icon and the cached flag always agree.
                var boolean : Boolean = delegate.autoCompleteTextView.isPopupShowing()
                delegate.updateIcon(boolean)
                delegate.popupShowing = boolean
            }
            18 -> {
                (target as TextInputLayout).d.requestLayout()
            }
            19 -> {
                DeferredAction.execute(target as DeferredAction)
            }
            20 -> {
                SearchFragment.onViewsReady(target as SearchFragment.Views)
            }
            21 -> {
                val drawable = target as Drawable
                var animatable : Animatable?
                if(drawable is Animatable){ animatable = drawable }else{animatable = null}
                if (animatable != null) { animatable.start() }
            }
            22 -> {
                // Merges all queued input commands into at most one input restart and one keyboard
                // show or hide, with later commands overriding earlier ones.
                val controller = target as TextInputController
                val ime = controller.ime
                // The controller's pending-runnable reference is dropped before the queue is
                // drained.
                controller.pendingRunnable = null
                var startInput: Boolean? = null
                var showKeyboard: Boolean? = null
                val queue = controller.commandQueue
                val queueSize = queue.size
                if (queueSize > 0) {
                    val commands = queue.content
                    var index: Int = 0
                    do {
                        val command = commands[index] as InputCommand
                        when(command.ordinal){
                            // Ordinal 0 requests both an input start and a keyboard show; ordinal
                            // 1 requests a stop and a hide.
                            0 ->  {
                                startInput = true
                                showKeyboard = true
                            }
                            1 -> {
                                startInput = false
                                showKeyboard = false
                            }
                            2, 3 -> {
                                // A pending stop of the input session overrides keyboard show/hide requests
                                if (startInput != false) {
                                    // Ordinals 2 and 3 only set the keyboard, shown for
                                    // ShowKeyboard and hidden otherwise. For example, [stop,
                                    // ShowKeyboard] leaves showKeyboard false, while [start, hide]
                                    // gives startInput true and showKeyboard false.
                                    showKeyboard = command == InputCommand.ShowKeyboard
                                }
                            }
                        }
                        index++
                    } while (index < queueSize)
                }
                // The queue is emptied on every run, so each command takes effect at most once.
                queue.clear()

                // On a start, input is restarted before the keyboard is shown. On a stop, the
                // keyboard is hidden first and the restart comes after it.
                if(startInput == true){
                    val imeManager = ime as DefaultImeManager
                    (imeManager.imm.value as InputMethodManager).restartInput(imeManager.view)
                }

                if (showKeyboard != null) {
                    if (showKeyboard) {
                        (ime as DefaultImeManager).keyboardController.impl.show()
                    } else {
                        (ime as DefaultImeManager).keyboardController.impl.hide()
                    }
                }

                if (startInput == false) {
                    val imeManager = ime as DefaultImeManager
                    (imeManager.imm.value as InputMethodManager).restartInput(imeManager.view)
                }
            }
            23 -> {
                val initializer = target as WorkInitializer
                (initializer.d as SQLiteEventStore).w(TaskDispatcher(initializer,5))
            }
            24 -> {
                val tracker = target as FrameTracker
                // Decrements without a lower bound or a lock, so the count can go below zero.
                tracker.pendingCount = tracker.pendingCount - 1
            }
            25 -> {
                val overlay = target as AbstractControlsOverlay
                // Content hides only when controls are enabled and the auto-hide check also
                // reports it due.
                if(overlay.isControlsEnabled() && overlay.isAutoHideDue()){
                    overlay.hideContent(true)
                }
            }
            26 -> {
                (target as EmojiFontLoader).loadFontAndNotify()
            }
            27 -> {
                val surfaceView = target as VideoSurfaceView
                var surface: Surface? = surfaceView.surface
                // Detaching players happens only when a surface exists. K(null) is called on each
                // listener's player before that surface is released.
                if (surface != null) {
                    val listeners = surfaceView.listeners
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not disturb the loop.
                    val iterator = (listeners as CopyOnWriteArrayList<PlayerComponentListener>).iterator()
                     while (iterator.hasNext()) {
                         val player = iterator.next().player
                         player.K(null)
                    }
                }
                val surfaceTexture = surfaceView.surfaceTexture
                // Null-safe releases skip whichever object is missing, and both fields are cleared
                // so a later run finds nothing to release.
                surfaceTexture?.release()
                surface?.release()
                surfaceView.surfaceTexture = null
                surfaceView.surface = null
            }
            28 -> {
                val holder = target as OverlayHolder
                // 0 is View.VISIBLE.
                holder.overlayView.setVisibility(0)
            }
            else -> {
                // Reached by any tag not matched above, including negative ones.
                val activity = target as ComponentActivity
                activity.invalidateMenu()
            }
        }
    }

    /**
     * Loads the emoji font and reports to the callback exactly once per run. onLoaded is called on
     * success; onFailed is called for any Throwable, including the RuntimeExceptions thrown here.
     * cleanUp() follows either way.
     */
    private fun EmojiFontLoader.loadFontAndNotify() {
        synchronized(lock) {
            // If no callback is set under the lock, the fetch is skipped entirely and cleanUp() is
            // not called.
            if (callback == null) {
                return
            }
        }

        try {
            val result = this.fetchFont()
            val code = result.resultCode
            if(code == 2) {
                synchronized(lock) {}
            }
            // Any result code other than 0 throws with the code in the message, and the catch
            // passes that to onFailed.
            if(code != 0){
                throw RuntimeException("fetchFonts result is not OK. ($code)")
            }

            var emojiFontData : EmojiFontData? = null
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val typeface: Typeface? = TypefaceLoader.impl.createFromFonts(context, arrayOf(result), 0)
                val buffer = UtilsKt.mapFile(context, result.uri)
                // EmojiFontData is built only when both the mapped buffer and the typeface are
                // non-null; if either is missing, the load fails with "Unable to open file.".
                if (buffer != null && typeface != null) {
                    try {
                        Trace.beginSection("EmojiCompat.MetadataRepo.create")
                        emojiFontData = EmojiFontData(typeface, c_2.b0(buffer))
                    } finally {
                            Trace.endSection()
                    }
                } else {
                    throw RuntimeException("Unable to open file.")
                }
            } finally {
                // This closes the outer buildTypeface section; the inner MetadataRepo section has
                // already closed in its own finally.
                Trace.endSection()
            }

            // The callback is read again under the lock, and if it is now null the loaded data is
            // dropped without notice.
            synchronized(lock) {
                val loadCallback = callback
                loadCallback?.onLoaded(emojiFontData!!)
            }

            cleanUp()
        } catch (e: Throwable) {
            synchronized(lock) {
                val loadCallback = callback
                loadCallback?.onFailed(e)
            }

            // Clean-up also runs after a failure, once onFailed has been attempted.
            cleanUp()
        }
    }
}
