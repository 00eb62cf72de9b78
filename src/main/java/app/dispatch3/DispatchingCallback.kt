/*
 * Wraps many unrelated callbacks in one class: each instance captures an integer kind plus two
 * values, and each interface method casts those values to the types its job needs. Methods shared
 * by several jobs (apply, then(Task), invoke, run) branch on kind, while the others ignore kind
 * and assume one fixed pair of captured types. The class covers form-error mapping, remote-config
 * fetch and real-time stream handling, media analytics and load-event forwarding, subtitle
 * extractor creation, fragment results, component tracing and window insets. The three fields are
 * set once and never changed. A kind paired with values of the wrong types fails at the first cast
 * with a ClassCastException.
 */
package app.dispatch3

import androidx.media3.exoplayer.analytics.AnalyticsCollector
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime
import analytics.Events
import androidx.fragment.app.FragmentResultListener
import app.dispatch.MultiBranchLambda
import callbacks.Callback
import app.consent4.AccountConsents
import epg.tv.FragmentRunnable
import errortext.LocalizedError
import androidx.media3.extractor.Extractor
import extraction.ExtractorProvider
import form3.FormBuilder
import functions.UnaryFunction
import graphics.InsetValues
import kotlin.collections.CollectionsKt
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import media.PlayerCommands
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet.IterationFinishedEvent
import mediautil.ListenerEvent
import mediautil.ValueConsumer
import navtarget.NavigationTarget
import app.newsletter.toSubscriptionState
import io.reactivex.rxjava3.functions.Action
import rx.Mapper
import source.EventDispatcher
import androidx.media3.exoplayer.source.MediaLoadData
import source.MediaSourceListener
import source.SubtitleSourceFactory
import subtitle.ParserFactory
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.common.text.CueGroup
import viewcompat.InsetsListener
import viewcompat.WindowInsetsSnapshot
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.account.domain.exception.ThrowableMapperImpl
import com.obnomex.component.layout.data.navigation.NavigationStore
import com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
import com.obnomex.feature.accountmanagement.data.changeemail.ChangeEmailVerificationFormRepository
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory
import com.obnomex.feature.accountmanagement.data.deleteaccount.form.DefaultSubmitDeleteAccountFormUseCase
import com.obnomex.feature.accountmanagement.domain.usecase.DefaultSubmitEmailVerificationCodeFormUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase
import com.obnomex.feature.authentication.domain.resetpassword.usecase.ResetPasswordUseCase
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl
import com.obnomex.feature.consent.account.data.repository.IxviZoValueFieldsRepository
import com.obnomex.feature.devicesmanagementcenter.domain.usecase.DefaultSubmitRevokeDeviceFormUseCase
import com.obnomex.feature.epg.presentation.tv.EpgFragment
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.presentation.provider.DefaultFormResourceProvider
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionsEntity
import com.obnomex.feature.newslettersubscription.data.repository.NewsletterRepositoryImpl
import com.obnomex.shared.common.feature.layout.presentation.AppDestinationViewModel
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import android.net.Uri
import android.os.Bundle
import android.os.Trace
import android.view.View
import androidx.media3.common.Metadata
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

// Shared callback implementation: [kind] selects which captured behaviour runs,
// using [target] and [payload] as the captured values.
class DispatchingCallback(
  @JvmField val kind: Int,
  @JvmField val target: Any?,
  @JvmField val payload: Any?,
) : Mapper, ListenerEvent, IterationFinishedEvent, Action, InsetsListener,
  SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, ComponentFactory<Any?>, Callback,
  FragmentResultListener, ExtractorProvider, ValueConsumer {
  /**
   * Builds the instance that create() expects, with the component as target and the name as the
   * trace-section label.
   */
  constructor(name: String, component: Component<*>) :
    this(kind = 21, target = component, payload = name)

  /**
   * Passes the task back unchanged on every path and only records its outcome. A failed task with
   * a null exception returns early, so nothing is recorded for it.
   */
  private fun handleFetchResult(task: Task<*>): Any? {
    val handler = target as ConfigFetchHandler
    val fetchTime = payload as Date
    if (task.isSuccessful()) {
      // Record the successful fetch and its time.
      val metadataClient = handler.h
      // The write of status and time happens while holding the monitor of metadataClient.b. The
      // status is stored as -1 for success.
      synchronized(metadataClient.b) {
        metadataClient.a
          .edit()
          .putInt("last_fetch_status", -1)
          .putLong("last_fetch_time_in_millis", fetchTime.time)
          .apply()
        return task
      }
    }

    // Throttled fetches are recorded separately from other failures.
    val exception = task.getException() ?: return task
    if (exception is FirebaseRemoteConfigFetchThrottledException) {
      handler.h.g()
    } else {
      handler.h.f()
    }
    return task
  }

  /**
   * Ignores the factory and returns this same instance, so any later createExtractors call still
   * uses the captured parser factory.
   */
  override fun setParserFactory(factory: ParserFactory): ExtractorProvider {
    return this
  }

  /**
   * Forwards one load event to the listener, using the window index and media period id held by
   * the captured dispatcher.
   */
  override fun accept(t: Any?) {
    val helper = target as EventDispatcher
    val loadData = payload as MediaLoadData
    t as MediaSourceListener
    t.onLoadData(helper.windowIndex, helper.mediaPeriodId, loadData)
  }

  /**
   * Dispatches on kind. Kinds 0, 14, 20 and 26 have their own branches, and any other kind is
   * handled as a password-reset error. Every branch turns the Throwable argument into a form or
   * layout error value.
   */
  override fun apply(p0: Any?): Any? {
    when (kind) {
      0 -> {
        val repo = target as ChangeEmailVerificationFormRepository
        val email = payload as String
        val error = p0 as Throwable
        // Uses the first validation error only when the throwable is an AccountException with a
        // non-empty error list. Any other throwable, or an error whose text resolves to null,
        // falls back to the default string.
        val firstError =
          (error as? AccountException)?.validationErrors?.let { errors ->
            CollectionsKt.firstOrNull(errors)
          }
        val message =
          if (firstError != null) {
            (firstError as LocalizedError).resolveText(repo.context)
              ?: (repo.formResourceProvider as DefaultFormResourceProvider).getDefaultString()
          } else {
            (repo.formResourceProvider as DefaultFormResourceProvider).getDefaultString()
          }
        val formFactory =
          repo.changeEmailVerificationFormFactory as DefaultChangeEmailVerificationFormFactory
        val formBuilder = FormBuilder()
        // The step built here receives the factory, the captured email and the resolved message,
        // with 2 as its selector.
        formBuilder.addStep(
          MultiBranchLambda(formFactory, email, message, 2)
        )
        return formBuilder.build()
      }

      14 -> {
        val useCase =
          target as DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase
        val inputFields = payload as ArrayList<*>
        val error = p0 as Throwable
        // Kinds 14 and 20 differ only in the use case they read the mapper from. Both map the
        // error against the captured list of input fields.
        return (useCase.throwableMapper as ThrowableMapperImpl).mapToFormError(error, inputFields)
      }

      20 -> {
        val useCase =
          target as DefaultSubmitEmailVerificationCodeFormUseCase
        val inputFields = payload as ArrayList<*>
        val error = p0 as Throwable
        return (useCase.throwableMapper as ThrowableMapperImpl).mapToFormError(error, inputFields)
      }

      26 -> {
        val request = target as AppDestinationViewModel.LayoutRequest
        val viewModel = payload as AppDestinationViewModel
        val error = p0 as Throwable
        val navigationState =
          (viewModel.downloadToGoEnabledUseCase.navigationStore as NavigationStore).state.value!!
        val navigationEntry =
          FindNavigationEntryUseCase.findByTarget(
            navigationState.navigation,
            NavigationTarget.EMPTY,
          )
        // The third argument is true only when the current navigation contains an entry for
        // NavigationTarget.EMPTY.
        return AppDestinationViewModel.LayoutResult.LayoutError(
          request,
          error,
          navigationEntry != null,
        )
      }

      else -> {
        val useCase = target as ResetPasswordUseCase
        val inputField = payload as EmailInputField
        val error = p0 as Throwable
        // Wraps the single email field in a one-element list so that it uses the same list-based
        // mapping as kinds 14 and 20.
        return (useCase.throwableMapper as ThrowableMapperImpl).mapToFormError(
          error,
          listOf(inputField),
        )
      }
    }
  }

  /**
   * Ignores the request key and the bundle. It only marks the result as received and then posts
   * two runnables, one on the fragment's view and one on the captured view.
   */
  override fun onFragmentResult(str: String?, bundle: Bundle) {
    val owner = target as EpgFragment
    val event = payload as View
    owner.resultReceived.value = true
    // If the fragment has no view, the first runnable is skipped and only the second is posted.
    owner.view?.post(FragmentRunnable(owner, 1))
    event.post(FragmentRunnable(owner, 2))
  }

  /**
   * Wraps component creation in a trace section named after the component. The finally block ends
   * the section even when create throws.
   */
  override fun create(container: ComponentContainer): Any? {
    val componentName = payload as String
    val component = target as Component<*>
    try {
      Trace.beginSection(componentName)
      return component.f.create(container)
    } finally {
      Trace.endSection()
    }
  }

  override fun setEnabled(z: Boolean): ExtractorProvider {
    return this
  }

  /**
   * Ignores the uri and the response headers and always returns exactly one extractor. It returns
   * a SubtitleExtractor when the parser factory supports the captured format, and otherwise
   * returns an extractor for unsupported formats.
   */
  override fun createExtractors(uri: Uri?, map: Map<*, *>?): Array<Extractor> {
    val result = target as SubtitleSourceFactory
    val header = payload as androidx.media3.common.b
    val newFrom =
      if (result.parserFactory.supports(header)) {
        SubtitleExtractor(result.parserFactory.create(header), header)
      } else {
        SubtitleSourceFactory.UnsupportedFormatExtractor(header)
      }
    return arrayOf<Extractor>(newFrom)
  }

  /**
   * Ignores its argument. While holding the client's monitor, it stores Tasks.e(next) in helper.c,
   * then returns the result of a second, separate Tasks.e(next) call.
   */
  override fun then(config: Any?): Task<Any?> {
    val helper = target as ConfigCacheClient
    val next = payload as ConfigContainer
    synchronized(helper) { helper.c = Tasks.e(next) }
    return Tasks.e(next)
  }

  /**
   * Kind 16 records a fetch result, kind 17 passes the task on to handler.b with 0L and the
   * captured map, and any other kind handles a real-time connection attempt.
   */
  override fun then(task: Task<Any?>): Any? {
    when (kind) {
      16 -> {
        return handleFetchResult(task)
      }

      17 -> {
        val handler = target as ConfigFetchHandler
        val other =
          payload as HashMap<*, *>
        return handler.b(task, 0L, other)
      }

      else -> {
        val client = target as ConfigRealtimeHttpClient
        val task2 = payload as Task<*>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        // Only a successful task with HTTP 200 reaches the stream-reading steps. A failed task is
        // turned into an IOException so that it takes the same logging path as connection errors.
        try {
          if (task2.isSuccessful()) {
            client.i(true)
            connection = task2.getResult() as HttpURLConnection
            responseCode = connection.responseCode
            if (responseCode == 200) {
              // Connected: update the client state and read the update stream.
              synchronized(client) { client.c = 8 }
              client.o.e(0, ConfigMetadataClient.f)
              client.k(connection).c()
            }
          } else {
            throw IOException(task2.getException())
          }
        } catch (e: IOException) {
          LogInstrumentation.d(
            "FirebaseRemoteConfig",
            "Exception connecting to real-time RC backend. Retrying the connection...",
            e,
          )
        } finally {
          // Runs on every outcome, including exceptions that are not IOExceptions and therefore
          // pass through the catch.
          ConfigRealtimeHttpClient.b(connection)
          client.i(false)

          // responseCode stays null whenever the task failed or an exception was thrown before the
          // code was read, and in that case a retry is always scheduled. For example, a failed
          // task leads to the IOException, then the log entry, then shouldRetry true, and l is
          // called with the current time.
          val shouldRetry =
            responseCode == null || ConfigRealtimeHttpClient.d(responseCode)
          if (shouldRetry) {
            client.l(Date(System.currentTimeMillis()))
          }

          // Reaching this branch means responseCode is not null, because a null code forces
          // shouldRetry to true. For example, a code of 500 for which d returns false produces the
          // message ending in "HTTP status code: 500".
          if (!shouldRetry && responseCode != 200) {
            var errorMessage =
              String.format(
                "Unable to connect to the server. Try again in a few minutes. " +
                  "HTTP status code: %d",
                responseCode,
              )
            // A 403 response replaces the generic message with text read from the connection's
            // error stream.
            if (responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
              errorMessage = ConfigRealtimeHttpClient.f(connection!!.errorStream)
            }

            client.g(
              FirebaseRemoteConfigServerException(
                responseCode!!,
                errorMessage,
                com.google.firebase.remoteconfig.FirebaseRemoteConfigException
                  .Code
                  .CONFIG_UPDATE_STREAM_ERROR,
              )
            )
          } else {
            // Runs when a retry was scheduled or when the response code was 200.
            client.h()
          }
        }
        return Tasks.e(null as Void?)
      }
    }
  }

  /**
   * Combines the flag set from this iteration with the collector's event times into one Events
   * object for the listener.
   */
  override fun onIterationFinished(events: Any?, eventKey: FlagSet) {
    val holder = target as AnalyticsCollector
    val player = payload as Player
    (events as AnalyticsListener).onEvents(player, Events(eventKey, holder.eventTimes))
  }

  /**
   * Each kind calls one listener method with the captured event time and value. Kinds 5 and 8 both
   * deliver cues, as a plain list and as a CueGroup. Any kind not listed here is treated as a
   * change of track-selection parameters.
   */
  override fun invoke(p1: Any?) {
    val listener = p1 as AnalyticsListener
    when (kind) {
      1 -> {
        listener.onPlaybackParametersChanged(
          target as EventTime,
          payload as PlaybackParameters,
        )
      }

      2 -> {
        listener.onAvailableCommandsChanged(
          target as EventTime,
          payload as PlayerCommands,
        )
      }

      4 -> {
        listener.onMetadata(target as EventTime, payload as Metadata)
      }

      5 -> {
        listener.onCues(target as EventTime, payload as List<*>)
      }

      6 -> {
        listener.onTracksChanged(
          target as EventTime,
          payload as Tracks,
        )
      }

      // Calls both overloads. The four-number overload gets width, height, 0 and pixel ratio, so
      // listeners that only override that overload still receive the change.
      7 -> {
        val eventTime = target as EventTime
        val videoSize = payload as VideoSize
        listener.onVideoSizeChanged(eventTime, videoSize)
        listener.onVideoSizeChanged(
          eventTime,
          videoSize.width,
          videoSize.height,
          0,
          videoSize.pixelRatio,
        )
      }

      8 -> {
        listener.onCues(target as EventTime, payload as CueGroup)
      }

      9 -> {
        listener.onMediaMetadataChanged(
          target as EventTime,
          payload as MediaMetadata,
        )
      }

      else -> {
        listener.onTrackSelectionParametersChanged(
          target as EventTime,
          payload as TrackSelectionParameters,
        )
      }
    }
  }

  /**
   * Dispatches on kind. Kinds 11, 13, 19 and 23 have their own branches, and any other kind
   * updates the value fields of the consent repository.
   */
  override fun run() {
    when (kind) {
      11 -> {
        val useCase =
          target as DefaultSubmitRevokeDeviceFormUseCase
        val deviceId = payload as String
        useCase.deviceRevocationListener.onDeviceRevoked(deviceId)
      }

      13 -> {
        val useCase =
          target as DefaultSubmitDeleteAccountFormUseCase
        val error = payload as String
        useCase.logoutUserUseCase.execute(error)
      }

      19 -> {
        val main = target as NewsletterSubscriptionsEntity
        val repo = payload as NewsletterRepositoryImpl
        // Writes one subscription flag per newsletter, keyed by the name of its type. A type that
        // appears twice ends up with its last value.
        for (entity in main.newsletters) {
          val sub = entity.toSubscriptionState()
          repo.accountInfoStore.setSubscribed(sub.type.name, sub.subscribed)
        }
      }

      23 -> {
        val repo = target as IxviZoRepositoryImpl
        val consents = payload as AccountConsents
        repo.relay.accept(consents)
      }

      else -> {
        val repo = target as IxviZoValueFieldsRepository
        val consents = payload as AccountConsents
        for (consent in
          consents.consents.filter {
            // Keeps only consents whose code maps to false in the defaults. Codes missing from the
            // map give null and are skipped, as are codes that default to true.
            AccountConsents.DEFAULT_CONSENTS[it.code] == false
          }) {
          repo.ixviZoTypeRepository.update(consent.subscribed)
        }
      }
    }
  }

  /**
   * Ignores the view argument and works from the parent of the captured view. It adds the nearest
   * ancestor's tagged insets to insets of type 2, lets the captured function transform the sum,
   * and returns a new snapshot carrying the result.
   */
  override fun onApplyInsets(view: View, t: WindowInsetsSnapshot): WindowInsetsSnapshot {
    val onApplied = target as View
    val listener = payload as UnaryFunction
    val initialPadding = t.impl.getInsets(2)
    val parent = onApplied.parent as? View
    // Nearest insets stored as a tag on an ancestor view, or none.
    val result: InsetValues
    // Stops at the first ancestor whose tag is InsetValues. For example, a system top inset of 24
    // plus an ancestor tag with top 56 passes 80 as top to the function.
    if (parent != null) {
      result =
        generateSequence(parent) { it.parent as? View }
          .mapNotNull { it.getTag(R.id.tag_background_insets) as? InsetValues }
          .firstOrNull() ?: InsetValues.NONE
    } else {
      result = InsetValues.NONE
    }
    val newPadding =
      listener.invoke(
        InsetValues.of(
          initialPadding.left + result.left,
          initialPadding.top + result.top,
          initialPadding.right + result.right,
          initialPadding.bottom + result.bottom,
        )
      ) as InsetValues
    // Builds a new snapshot from t and replaces only the type 2 insets, so all other inset types
    // are carried over from t.
    val updated = WindowInsetsSnapshot.Builder(t).impl
    updated.setInsets(2, newPadding)
    return updated.build()
  }
}
