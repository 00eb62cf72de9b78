/*
 * Routes many unrelated interface callbacks through one object. The integer kind picks the branch
 * inside each override, and target and payload are cast to whatever types that branch expects. The
 * instance has no mutable state of its own, so a given kind always takes the same branch for its
 * lifetime. The accepts, handle and onPurchaseHistory methods ignore kind entirely. In the
 * branching methods, any kind not named in a when falls into its else branch. A kind paired with
 * the wrong target or payload fails with a ClassCastException at the first cast.
 */
package app.dispatch5

import com.obnomex.utils.user.model.User
import android.content.SharedPreferences
import android.graphics.Point
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import billing.BillingResponse
import billing.PurchaseHistoryListener
import callbacks.Action
import callbacks.Mapper
import collection.ArrayLookup
import com.android.billingclient.api.PurchaseHistoryRecord
import com.obnomex.component.account.domain.exception.ThrowableMapperImpl
import com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository
import com.obnomex.component.deeplink.domain.model.ServiceConfig
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import com.obnomex.feature.authentication.data.common.repository.SubmitFormValuesUseCaseImpl
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsent
import com.obnomex.feature.consent.device.data.disk.LocalExplicitDeviceConsentDataSource
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.form.domain.model.FormItem
import com.obnomex.feature.form.domain.model.InternalNavigationAction
import com.obnomex.feature.form.domain.model.LinearFormItemGroup
import com.obnomex.feature.form.domain.model.SubmissionAction
import com.obnomex.feature.form.domain.model.item.field.FormButton
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.form.presentation.FormViewModel
import com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository
import com.obnomex.feature.pairing.domain.tv.manager.PairedUserRepository
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStore
import com.obnomex.feature.pairing.presentation.tv.viewmodel.PairingTokenViewModel
import com.obnomex.feature.splash.domain.usecase.InstallReferrerHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import app.consent7.DeviceConsents
import consentwrite.ConsentWriteAction
import coroutine.ContextFactory
import coroutine.CoroutineDispatchers
import coroutine.StartMode
import coroutinecontext.EmptyContext
import coroutinecontext.ExecutionContext
import coroutinecontext.Interceptor
import datastore.PreferenceStore
import io.reactivex.rxjava3.internal.disposables.CancellableDisposable
import disposables.DisposableSlot
import emitters.Emitter
import com.obnomex.feature.form.presentation.Message2
import filters.UriFilter
import functions.SuspendBlock
import immutable.ImmutableSeq
import immutable.SeqBuilder
import io.didomi.sdk.Didomi
import io.didomi.sdk.exceptions.DidomiNotReadyException
import io.didomi.sdk.functionalinterfaces.DidomiCallable
import io.didomi.sdk.lifecycle.`DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`
import kotlinx.coroutines.Job
import jobs.Task
import app.auth.step.LoadingStep
import media.FormatGroup
import operators.FromCallable
import app.network.Connector
import rxbridge.CancellableBridge
import rxbridge.CompletableCoroutine
import source.OnSubscribe
import sync.GuardedWork
import text.TextMatch
import transport.DropReason
import util.MathUtil

/**
 * Callback shared by several features; [kind] selects the behaviour and how [target] and [payload] are read.
 */
class DispatchCallback(val kind: Int, val target: Any?, val payload: Any?) : TrackInfoFactory, GuardedWork, OnSubscribe,
  Mapper, Action, Job, Task, DidomiCallable, PurchaseHistoryListener, Deferred.DeferredHandler<Any?>, UriFilter {

  /**
   * Kind 4 connects the connector with an InstallReferrerHandler built from the connector,
   * preferences and emitter, and returns without signalling the emitter itself. Every other kind
   * runs the suspend block as a coroutine bound to the emitter.
   */
  override fun subscribe(emitter: Emitter) {
    when (kind) {
      4 -> {
        val connector = this.target as Connector
        val preferences = this.payload as SharedPreferences
        connector.connect(
          InstallReferrerHandler(
            connector,
            preferences,
            emitter
          )
        )
      }
      else -> {
        val context = this.target as ExecutionContext
        val block = this.payload as SuspendBlock
        val newContext = ContextFactory.combine(EmptyContext.INSTANCE, context, true)
        val dispatcher = CoroutineDispatchers.DEFAULT
        // Fall back to the default dispatcher when no interceptor is set
        val launchContext =
          if (newContext !== dispatcher && newContext.get(Interceptor.KEY) == null) newContext.plus(dispatcher) else newContext
        // The disposable is placed in the emitter's slot before start, so disposing the emitter
        // can cancel the coroutine from its first step.
        val coroutine = CompletableCoroutine(launchContext, emitter)
        DisposableSlot.set(emitter, CancellableDisposable(CancellableBridge(coroutine)))
        coroutine.start(StartMode.DEFAULT, coroutine, block)
      }
    }
  }

  /**
   * Only query parameters whose key appears in the target array are checked. For keys ["service"]
   * and parameters {service=abc, x=y}, only "abc" must match a configured service. It may match by
   * code or by name. With no listed keys present, the result is true.
   */
  override fun accepts(d: Uri, s: Map<String, String>): Boolean {
    val b = this.target as Array<String>
    val c1 = this.payload as ServiceCodeUrlFilterFactory
    val deepElement = s.filterKeys { ArrayLookup.contains(it, b) }
    if (deepElement.isNotEmpty()) {
      for ((_, code) in deepElement) {
        val useCase = c1.doesServiceExist
        // The config is reread from the repository for each parameter. A null value rejects the
        // URI whenever any listed key is present.
        val config = (useCase.repository as BundleServiceConfigRepository).serviceConfig.value as ServiceConfig?
        // Every service code must match a known service
        if (config == null || config.services.none { TextMatch.matches(it.code, code) || TextMatch.matches(it.name, code) }) {
          return false
        }
      }
    }
    return true
  }

  /**
   * Kind 12 passes the Didomi instance and the string payload to Didomi.a. Any other kind passes
   * the instance and the FragmentActivity payload to the lifecycle observer's b. The exception is
   * declared for Java callers.
   */
  @Throws(DidomiNotReadyException::class)
  override fun call() {
    when (kind) {
      12 -> Didomi.a(target as Didomi, payload as String)
      else -> `DidomiLifecycleHandler$createLifecycleObserver$lifecycleObserver$1`.b(target as Didomi, payload as FragmentActivity)
    }
  }

  /**
   * Kind 6 treats the argument as the preference store and returns a FromCallable around a
   * ConsentWriteAction. Other kinds treat the argument as a Throwable and map it to a form error
   * against the payload's form items.
   */
  override fun apply(o: Any?): Any? {
    return when (kind) {
      6 -> {
        val b = this.target as LocalExplicitDeviceConsentDataSource
        val d = this.payload as LocalExplicitDeviceConsent
        val preferences = o as PreferenceStore
        FromCallable(ConsentWriteAction(preferences, b, d))
      }
      else -> {
        val b = this.target as SubmitFormValuesUseCaseImpl
        val c = this.payload as List<FormItem>
        val e = o as Throwable
        (b.throwableMapper as ThrowableMapperImpl).mapToFormError(e, c)
      }
    }
  }

  override fun run() {
    when (kind) {
      7 -> {
        val b = this.target as FormViewModel.InternalAction.HandleEditorDoneAction
        val c = this.payload as FormViewModel
        val d = b.formItem
        val e = b.currentStep
        val f = b.form
        if (d is ValueField<*>) {
          // The items belong to the step the editor action was raised on, indexed by currentStep.
          val g = f.steps[e].items
          val h = b.formItem as ValueField<*>
          // Editor "done" on the last field triggers the step's submit or next-step button
          if (g.toList().lastOrNull() == h) {
            val i = g.filterIsInstance<FormButton>()
            val j = g.filterIsInstance<LinearFormItemGroup>()
            // Buttons nested one level inside linear groups are appended after top-level buttons,
            // so firstOrNull prefers a top-level submit or next button. For items [group[NextStep
            // button], field], the nested NextStep button is chosen.
            val k = j.flatMap { it.items }
            val l = k.filterIsInstance<FormButton>()
            val m = i + l
            val n = m.firstOrNull { (it.action is SubmissionAction) || (it.action is InternalNavigationAction.NextStep) }
            // Nothing happens, neither side effect nor action, when no qualifying button exists or
            // the current step fails validation.
            if (n == null || !FormViewModel.isStepValid(f, e)) {
              return
            }
            // The button's click side effect runs before the view model handles its action,
            // matching the order of a real click.
            n.onClickSideEffect.invoke()
            c.handleAction(n.action)
          }
        }
      }
      // Kind 10 reports the consent update to tagging first, then hands the consents to the
      // consumer.
      10 -> {
        val b = this.target as DefaultUpdateDeviceConsentUseCase
        val d = this.payload as DeviceConsents
        b.deviceConsentTaggingPlan.reportConsentsUpdate(d)
        b.deviceConsentConsumer.accept(d)
      }
      // Kind 11 saves the user's id as the latest paired uid in the "PairingPref" preferences. It
      // then caches the user and resets the paired-user list store to empty.
      11 -> {
        val b = this.target as PairedUserRepository
        val user = this.payload as User
        val updateUseCase = b.updateLatestPairingUidUseCase
        val id = user.id
        val context = (updateUseCase.repository as SharedPrefsLatestPairedUidRepository).context
        val sharedPreferences = context.getSharedPreferences("PairingPref", 0)
        // apply() commits the edit to memory at once and writes it to disk asynchronously.
        sharedPreferences.edit().putString(context.getString(2132018182), id).apply()
        b.pairedUserCache.store(user)
        (b.pairedUserListStore as PairedUserListStore).pairedUsers = emptyList()
      }
      else -> {
        // Other kinds report pairing success with the view model's current method and token, then
        // emit the COMPLETE loading step.
        val b = this.target as PairingTokenViewModel
        val d = this.payload as User
        b.pairingAuthenticationTaggingPlan.reportPairingSuccess(d, b.currentMethod, b.token)
        b.loadingState.emit(Message2(LoadingStep.COMPLETE))
      }
    }
  }

  /**
   * Both handlers receive the same provider, target first and payload second.
   */
  override fun handle(provider: Provider<Any?>) {
    val first = this.target as Deferred.DeferredHandler<Any?>
    val second = this.payload as Deferred.DeferredHandler<Any?>
    first.handle(provider)
    second.handle(provider)
  }

  /**
   * The target callback is invoked exactly once. It receives the first record whose a() result
   * contains the product id, or null on a non-zero response code, a null list, or no match.
   */
  override fun onPurchaseHistory(billingResult: BillingResponse, list: List<*>?) {
    val b = this.target as (Any?) -> Unit
    val productId = this.payload as String
    if (billingResult.responseCode == 0 && list != null) {
      val d = list.firstOrNull { (it as PurchaseHistoryRecord).a().contains(productId) }
      b.invoke(d)
      return
    }
    b.invoke(null)
  }

  /**
   * Kind 0 builds video candidates with a viewport size limit. Other kinds build text candidates
   * carrying the payload language. Both produce one candidate per format in the group.
   */
  override fun create(group: FormatGroup, formatSupports: IntArray, rendererIndex: Int): ImmutableSeq {
    val e = this.target as SelectionParameters
    return when (kind) {
      0 -> {
        val c = this.payload as IntArray
        // The mixed-MIME-type support for this renderer is taken from the payload array at
        // rendererIndex.
        val mixedMimeTypeSupport = c[rendererIndex]
        val h = e.viewportWidth
        val g = e.viewportHeight
        val orientationMayChange = e.viewportOrientationMayChange
        // Smallest pixel count among the formats that still fill the viewport
        var n: Int
        // If either viewport dimension is Int.MAX_VALUE, no limit is computed and n stays
        // Int.MAX_VALUE.
        if (h != Int.MAX_VALUE && g != Int.MAX_VALUE) {
          n = Int.MAX_VALUE
          for (j in 0 until group.length) {
            val m = group.formats[j]
            val width = m.u
            val height = m.v
            if (width > 0 && height > 0) {
              val o: Int
              val p: Int
              // The viewport is swapped when orientation may change and the format's landscape or
              // portrait shape differs from the viewport's. A 720x1280 format in a 1920x1080
              // viewport is fitted into 1080x1920.
              if (orientationMayChange && (width > height) != (h > g)) {
                p = h
                o = g
              } else {
                o = h
                p = g
              }
              // These lines compute the largest size with the format's aspect ratio that fits the
              // viewport. For 640x480 in 1920x1080, q=691200 and r=921600, so q<r gives
              // (ceil(691200/480)=1440, 1080). For 1280x720, q equals r, giving (1920, 1080).
              val q = width * p
              val r = height * o
              val s =
                if (q >= r) Point(o, MathUtil.ceilDivide(r, width)) else Point(MathUtil.ceilDivide(q, height), p)
              val formatWidth = m.u
              val t = formatWidth * height
              // A format qualifies only if each dimension reaches 98% of the fitted size,
              // truncated. A 1280x720 format against a fitted 1920x1080 needs 1881 width and
              // fails.
              if (formatWidth >= (s.x * 0.98f).toInt() && height >= (s.y * 0.98f).toInt() && t < n) {
                n = t
              }
            }
          }
        } else {
          n = Int.MAX_VALUE
        }
        val f = SeqBuilder()
        for (j in 0 until group.length) {
          val r = group.formats[j]
          val width = r.u
          val m =
            if (width != -1 && r.v != -1) width * r.v else -1
          // With a limit n of 2073600 (1920x1080), a 3840x2160 format (8294400 pixels) is outside
          // the limit and 1280x720 is within it. Formats with an unknown dimension count only when
          // there is no limit.
          val x = n == Int.MAX_VALUE || (m != -1 && m <= n)
          f.add(TrackPicker.VideoCandidate(rendererIndex, group, j, e, formatSupports[j], mixedMimeTypeSupport, x))
        }
        f.build()
      }
      else -> {
        val language = this.payload as String
        val f = SeqBuilder()
        for (j in 0 until group.length) {
          f.add(TrackPicker.TextCandidate(rendererIndex, group, j, e, formatSupports[j], language))
        }
        f.build()
      }
    }
  }

  /**
   * Kind 2 deletes the given persisted events with one DELETE statement built from their ids. An
   * empty iterable issues no statement.
   */
  override fun execute(): Any? {
    when (kind) {
      2 -> {
        val b = this.target as Uploader
        val c = this.payload as Iterable<PersistedEvent>
        val d = b.c as SQLiteEventStore
        if (c.iterator().hasNext()) {
          val rawQuery = "DELETE FROM events WHERE _id in " + SQLiteEventStore.y(c)
          d.a().compileStatement(rawQuery).execute()
        }
        return null
      }
      else -> {
        // Other kinds pass each map entry's Int count, widened to Long, to the event store's r.
        // The INVALID_PAYLOD drop reason and the entry's key are passed with it.
        val b = this.target as Uploader
        for ((key, value) in this.payload as HashMap<*, *>) {
          val eventStore = b.i
          val count = (value as Int).toLong()
          (eventStore as SQLiteEventStore).r(count, DropReason.INVALID_PAYLOD, key as String)
        }
        return null
      }
    }
  }
}
