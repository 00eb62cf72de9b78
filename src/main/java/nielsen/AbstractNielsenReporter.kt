/*
 * Drives a measurement SDK session for one media item from player callbacks, moving sessionState
 * between UNINITIALIZED, STARTED, STOPPED and ENDED. attach builds the SDK wrapper from the
 * NielsenMediaData in the item's bag. notifyReady maps player states onto transitions, and
 * onPlaybackPosition reports whole-second playheads while the session is started.
 * transitionSession alone issues the play, stop and end calls and advances sessionState, and
 * subclasses supply the metadata sent at each start through getMetadata. detach ends the session
 * and returns to UNINITIALIZED so a later attach starts afresh.
 */
package nielsen

import android.content.Context
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaItemListener
import app.player.util.findBagValue
import app.player4.Completed
import app.player4.Idle
import app.player4.MediaPlayer
import app.player4.Paused
import app.player4.Playing
import app.player4.PlayerState
import app.player4.Prepared
import app.player4.Seek
import com.obnomex.component.layout.domain.core.model.MediaItem
import com.obnomex.player.reporter.nielsen.NielsenMediaData
import com.obnomex.player.reporter.nielsen.SessionState
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.torvetia.app.sdk.c_2
import com.torvetia.app.sdk.r_2
import com.obnomex.utils.coroutines.DispatcherProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.json.JSONException
import org.json.JSONObject

/**
 * Base class for NielsenReporters
 */
abstract class AbstractNielsenReporter(protected val appContext: Context,
                                       dispatcherProvider: DispatcherProvider,
                                       protected val sdkFactory: NielsenSdkKey,
                                       private val mediaItem: MediaItem,
                                       protected val reporterConfig: NielsenReporterKey)
   : AbstractRegistrableListener(true, true), MediaItemListener {

   /**
    * session state machine to keep track of the session and build the session if needed/build its data
    */
   protected var sessionState: SessionState = SessionState.UNINITIALIZED

   /**
    * Null until attach parses a valid config; every SDK call is skipped through ?.let while it is
    * null, though sessionState still advances.
    */
   private var nielsenSdk: NielsenSdkWrapper? = null

   protected var mediaData: NielsenMediaData? = null

   // Metadata
   protected abstract fun getMetadata(): Map<String, String>?

   /**
    * position old value to avoid duplicate calls
    */
   private var lastPlayheadSeconds: Long = Long.MAX_VALUE
   private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

   override fun onMediaItemSelected(mediaItem: MediaItem) = Unit

   override fun notifyReady(player: MediaPlayer, status: PlayerState) {
      when {
         player.isPlaying -> when (status) {
            Playing -> transitionSession(SessionState.STOPPED)
            else -> Unit
         }
         else -> when (status) {
            Prepared -> transitionSession(SessionState.STARTED)
            Playing -> transitionSession(SessionState.STARTED)
            Paused -> transitionSession(SessionState.STOPPED, true)
            Idle, Seek -> transitionSession(SessionState.STOPPED)
            Completed -> transitionSession(SessionState.ENDED)
            else -> Unit
         }
      }
   }

   final override fun onDismiss() {
   }

   override fun detach() {
      super.detach()
      scope.cancel()
      // Ends a STARTED or STOPPED session before the state is forced back to UNINITIALIZED, so a
      // later start takes the UNINITIALIZED path and issues play and loadMetadata again.
      transitionSession(SessionState.ENDED)
      nielsenSdk = null
      // Long.MAX_VALUE never equals a real second, so the first playhead after reattaching is
      // always sent.
      lastPlayheadSeconds = Long.MAX_VALUE
      sessionState =  SessionState.UNINITIALIZED
   }

   final override fun reset() {
      transitionSession(SessionState.ENDED)
   }

   override fun attach(player: MediaPlayer?) {
      val context = appContext
      super.attach(player)
      (mediaItem.findBagValue(NielsenMediaData::class.java) as NielsenMediaData?)?.let {
         mediaData = it
         try {
            // The config gets "appid" from the app's string resource; a config that fails to parse
            // leaves nielsenSdk unset.
            nielsenSdk = NielsenSdkWrapper(c_2(context, JSONObject(it.config)
                  .put("appid", context.getString(R.string.app_android_nielsen_sdk_app_id)), null))
         }
         catch (ex: JSONException) {
            // ignored: no sdk without a valid config
         }
      }
   }

   /**
    * Asking for the current state does nothing. Each handled pair makes its SDK calls and then
    * stores the new state. Unlisted pairs, such as UNINITIALIZED to STOPPED or ENDED to STOPPED,
    * return early, so sessionState stays as it was.
    */
   protected open fun transitionSession(sessionState: SessionState, play: Boolean = false) {
      if (this.sessionState == sessionState) return
      when (Pair(this.sessionState, sessionState)) {
         // A fresh or ended session starts with play, sending mediaData's info as JSON (null when
         // empty or absent), then loadMetadata with the subclass's current metadata. Failures and
         // exceptions are only logged, so the state still becomes STARTED.
         Pair(SessionState.UNINITIALIZED, SessionState.STARTED),
         Pair(SessionState.ENDED, SessionState.STARTED) -> {
            // build play parameters
            val parameters = mediaData?.info?.let { JSONObject(it) }
            nielsenSdk?.let {
               val sdk = it.sdkInstance
               var result = "FAILED"
               try {
                  val json = if (parameters != null && parameters.length() > 0) JSONObjectInstrumentation.toString(parameters) else null
                  val apiListener = sdk.c.m
                  if (apiListener != null && !sdk.a) {
                     apiListener.a("play", json)
                  }
                  result = if (sdk.c.w(json)) "SUCCESS" else "FAILED"
               } catch (exception: Exception) {
                  sdk.g('E', "Nielsen AppSDK: play API - EXCEPTION : %s ", exception.message)
               } finally {
                  sdk.g('I', "Nielsen AppSDK: play API - %s ", result)
               }
            }
            // load the media metadata
            val metadataObject = getMetadata()?.let { bagMetadata -> JSONObject(bagMetadata) }
            nielsenSdk?.loadMetadata(metadataObject)
         }
         // g() returns a pair read as success and killed. Only a successful result counts as
         // stopped, and a killed one also sets sdk.c to null, so later calls that check it log a
         // failed initialization.
         Pair(SessionState.STARTED, SessionState.STOPPED) -> {
            nielsenSdk?.let {
               val sdk = it.sdkInstance
               var killed = false
               var stopped = false
               val core = sdk.c
               if (core != null) {
                  core.i('I', "stop")
                  val apiListener = sdk.c.m
                  if (apiListener != null && !sdk.a) {
                     apiListener.a("stop", "")
                  }
               }
               try {
                  val instance = sdk.c
                  if (instance == null) {
                     r_2.q0('E', "stop API - Failed initialization")
                  } else {
                     val result = instance.g()
                     if (result != null) {
                        val success = result.first as Boolean
                        killed = result.second as Boolean
                        if (success) {
                           // a killed session drops its instance
                           if (killed) {
                              sdk.c = null
                           }
                           stopped = true
                        }
                     }
                  }
               } catch (exception: Exception) {
                  sdk.g('E', "stop API - EXCEPTION : %s ", exception.message)
               } finally {
                  sdk.g('I', "stop API. %s", (if (stopped) "SUCCESS" else "FAILED") + (if (killed) " - KILLED" else ""))
               }
            }
         }
         // Resuming from STOPPED makes no SDK call; only sessionState changes.
         Pair(SessionState.STOPPED, SessionState.STARTED) -> Unit
         // Ending from either active state calls f() and logs its result; a null sdk.c is logged
         // as a failed initialization, and the state still becomes ENDED.
         Pair(SessionState.STARTED, SessionState.ENDED),
         Pair(SessionState.STOPPED, SessionState.ENDED) -> {
            nielsenSdk?.let {
               val sdk = it.sdkInstance
               var ended = false
               try {
                  val instance = sdk.c
                  if (instance == null) {
                     r_2.q0('E', "end API - Failed initialization")
                  } else {
                     val apiListener = instance.m
                     if (apiListener != null && !sdk.a) {
                        apiListener.a("end", "")
                     }
                     ended = sdk.c.f()
                  }
               } catch (exception: Exception) {
                  sdk.g('E', "end API - EXCEPTION : %s ", exception.message)
               } finally {
                  sdk.g('I', "end API. %s", if (ended) "SUCCESS" else "FAILED")
               }
            }
         }
         // other transitions leave the session state untouched
         else -> return
      }
      this.sessionState = sessionState
   }

   override fun onPlaybackPosition(player: MediaPlayer, position: Long) {
      if (!player.isPlaying && sessionState == SessionState.STARTED) {
         // convert position ms to sec
         val seconds = TimeUnit.MILLISECONDS.toSeconds(position)
         if (lastPlayheadSeconds != seconds) {
            lastPlayheadSeconds = seconds
            nielsenSdk?.let {
               val sdk = it.sdkInstance
               var updated = false
               try {
                  val instance = sdk.c
                  if (instance == null) {
                     r_2.q0('E', "setPlayheadPosition API - Failed initialization")
                  } else {
                     val apiListener = instance.m
                     if (apiListener != null && !sdk.a) {
                        apiListener.a("setPlayheadPosition", seconds.toString())
                     }
                     updated = sdk.c.v(seconds)
                  }
               } catch (exception: Exception) {
                  sdk.g('E', "setPlayheadPosition API - EXCEPTION : %s ", exception.message)
               } finally {
                  sdk.g('I', "setPlayheadPosition API. %s", if (updated) "SUCCESS" else "FAILED")
               }
            }
         }
      }
   }
}
