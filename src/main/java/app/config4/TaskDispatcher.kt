/*
 * Adapts one captured target object to many unrelated callback interfaces. Each override casts
 * target to the type it needs and runs one fixed piece of work. In onResult, apply, construct,
 * execute, onResponse and run, the integer kind picks the branch, and every unlisted value falls
 * into the else branch. All other members ignore kind. A target or argument of the wrong type for
 * the chosen branch fails with a ClassCastException at the cast. The dispatchers also chain:
 * execute with kind 4 builds a kind-6 dispatcher whose apply branch does the database work.
 */
package app.config4

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import androidx.activity.result.ActivityResult
import androidx.leanback.widget.I_2

import app.billing2.BillingManager

import billingapi.BillingClientCore
import billingapi.BillingOutcome
import billingapi.BillingOutcomes
import billingapi.QueryProductsTask
import billingapi.QueryTimeoutTask

import billingerrors.BillingErrorMapper

import builders.MetricsBuilder

import callbacks.CursorTask

import cleanup.StoreCleanupTask

import collect.FrozenList
import kotlin.collections.builders.ListBuilder

import com.android.billingclient.api.Purchase
import com.android.volley.VolleyError
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutCompleted
import com.obnomex.feature.authentication.presentation.tv.logout.LogoutDialogViewModel
import com.obnomex.feature.authentication.presentation.tv.logout.TvLogoutUserUseCase
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.device.presentation.tv.DeviceConsentEntryActivity
import com.obnomex.feature.syravo.presentation.tv.SyravoActivity
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerService
import com.obnomex.feature.splash.domain.usecase.tasks.ConfigTask
import com.obnomex.feature.splash.domain.usecase.tasks.DeviceConsentTask
import com.obnomex.feature.splash.domain.usecase.tasks.update.UpdateTask
import com.obnomex.plugin.store.billing.domain.model.StoreBillingException
import com.obnomex.shared.tv.activity.SplashActivity
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation

import consentresult.ConsentTaskResult

import consentstate.DeviceConsentState

import drm.SessionManager
import drm.SessionManagerSource

import extractor.SampleIndexMapper
import extractor.SampleStream

import functions.ApplyObserver

import guard.GuardedBlock

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import media.PlayableItem
import media.TrackGroupData

import network.ErrorCallback
import network.ResponseCallback

import org.json.JSONException
import org.json.JSONObject

import parsing.PrimaryPayloadParser
import parsing.SecondaryPayloadParser

import app.events.persistence.MetadataEntry
import persistence.StoreFunction
import persistence.StoreSettings

import playback.PauseHandler

import purchaseflow.PurchaseQueryCallback

import query.MetricsRowTask

import io.reactivex.rxjava3.functions.Function
import reactive.RunAction

import reflection.ReflectionSupport

import report.MetricsReport

import requests.FailureListener
import requests.SuccessListener

import result.ResultCallback

import runner.RunnableTask

import selection.CandidateListFactory
import selection.ProductQueryCallback
import selection.SelectorParameters
import selection.TrackSelectorImpl

import snapshot.SnapshotRegistry

import command.result.SplashTaskResult

import util.MathUtils

/**
 * Routes every callback to the behaviour selected by [kind], applied to the captured [target].
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int
) : I_2, CandidateListFactory, GuardedBlock, StoreFunction, Function<Any, Any>, ResultCallback, RunnableTask,
    SessionManagerSource, ObjectConstructor<Any?>, SampleIndexMapper, SuccessListener, FailureListener,
    PauseHandler, RunAction, ComponentFactory<Any?> {

    /**
     * Kinds 10 and 23 name their activities, and every other kind treats target as SyravoActivity,
     * so a mismatched kind surfaces as a ClassCastException here.
     */
    override fun onResult(value: Any?) {
        when (kind) {
            10 -> {
                val activity = target as SplashActivity
                val result = value as ActivityResult
                // Only a result code of -3 sets EXTRA_PENDING_CONSENT_REFUSED to true on the
                // activity's intent. Any other code leaves the intent untouched, and the flag is
                // never cleared here.
                if (result.resultCode == -3) {
                    activity.intent.putExtra("EXTRA_PENDING_CONSENT_REFUSED", true)
                }
            }
            23 -> DeviceConsentEntryActivity.handleConsentResult(
                target as DeviceConsentEntryActivity,
                value as ActivityResult
            )
            else -> {
                val activity = target as SyravoActivity
                val result = value as ActivityResult
                val code = result.resultCode
                // Both -5 and -4 lead to proceed(). Any other code, including 0, does nothing.
                if (code == -5 || code == -4) {
                    activity.proceed()
                }
            }
        }
    }

    /**
     * Kinds 6 and 7 return null because their work is done on the database or on the target map.
     * Kinds 8, 9 and the default return a task result object.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            6 -> {
                val store = target as SQLiteEventStore
                val database = value as SQLiteDatabase
                // The two statements run in order on the database argument: the dropped-event rows
                // are deleted, then last_metrics_upload_ms is set to the value of store.b.now().
                // No transaction is opened in this branch.
                database.compileStatement("DELETE FROM log_event_dropped").execute()
                database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.b.now())
                    .execute()
                null
            }
            7 -> {
                val map = target as HashMap<Long, MutableSet<MetadataEntry>>
                val cursor = value as Cursor
                // Reads from the cursor's current position to its end and groups rows by column 0.
                // For example, rows (5,"a","x"), (5,"b","y") and (7,"a","x") leave id 5 mapped to
                // two entries and id 7 to one. The cursor is not closed here.
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    var set = map[id]
                    // A set is created the first time an id is seen and reused for later rows with
                    // that id, so entries already in the map from earlier calls are extended
                    // rather than replaced.
                    if (set == null) {
                        set = HashSet()
                        map[id] = set
                    }
                    val key = cursor.getString(1)
                    val entryValue = cursor.getString(2)
                    set.add(MetadataEntry(key, entryValue))
                }
                null
            }
            8 -> {
                val task = target as ConfigTask
                val throwable = value as Throwable
                // The throwable is reported with no extra attributes, and the result carries false
                // for both flags.
                task.errorReporter.report(throwable, emptyMap())
                SplashTaskResult(false, false)
            }
            9 -> {
                val task = target as DeviceConsentTask
                // The argument is ignored. The filter use case always runs on a fresh state with
                // the IMPLICIT form, and its output is wrapped as a completed result.
                val useCase = task.consentUseCases.filterDeviceConsent
                val form = ConsentDetails.Form.IMPLICIT
                val state = useCase.execute(DeviceConsentState(form = form))
                ConsentTaskResult.Completed(state)
            }
            else -> {
                val task = target as UpdateTask
                val throwable = value as Throwable
                task.errorReporter.report(throwable, emptyMap())
                // Unlike kind 8, this branch also sets the update state's status to false, false
                // before returning the same failed result.
                task.updateState.setStatus(false, false)
                SplashTaskResult(false, false)
            }
        }
    }

    /**
     * Converts microseconds to a sample index by multiplying by sampleRate, dividing by 1,000,000
     * and clamping to 0..sampleCount-1. At a sampleRate of 44100, 2,500,000 gives 110250, which a
     * stream of 100000 samples clamps to 99999. Negative times clamp to 0.
     */
    override fun indexForTime(timeUs: Long): Long {
        val stream = target as SampleStream
        return MathUtils.constrain(timeUs * stream.sampleRate / 1000000L, 0L, stream.sampleCount - 1L)
    }

    /**
     * The container is ignored, and every call returns the same captured target.
     */
    override fun create(container: ComponentContainer?): Any? {
        return target
    }

    /**
     * Kind 14 calls a no-argument constructor reflectively. Any other kind allocates an instance
     * of the target class without running any constructor.
     */
    override fun construct(): Any? {
        return when (kind) {
            14 -> {
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The InvocationTargetException itself is dropped, and the exception the
                    // constructor threw becomes the cause of the RuntimeException.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionSupport.describe(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
            else -> {
                val type = target as Class<*>
                try {
                    // Any exception from the allocator is wrapped in a RuntimeException whose
                    // message names the type, so callers never see the allocator's own exception
                    // type.
                    UnsafeAllocator.INSTANCE.newInstance(type)
                } catch (e: Exception) {
                    throw RuntimeException(
                        "Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                        e
                    )
                }
            }
        }
    }

    /**
     * Applies the same rule as the grid's child-selected listener in TornadoTemplateViewHolder. A
     * null list or an out-of-range position skips rebinding, and so does a repeat of the current
     * position. selectedIndex is updated in every case.
     */
    override fun d(position: Int) {
        val holder = target as TornadoTemplateViewHolder
        val list = holder.currentList
        if (list != null) {
            val cell = list.getOrNull(position)
            if (cell != null && holder.selectedIndex != position) {
                holder.updateTemplate(holder.currentItem, cell)
            }
        }
        holder.selectedIndex = position
    }

    /**
     * Builds one candidate per track, for indices 0 until group.length, each paired with
     * supports[index], so supports needs at least group.length entries. An empty group yields an
     * empty list.
     */
    override fun createCandidates(group: TrackGroupData, supports: IntArray, rendererIndex: Int): FrozenList {
        val parameters = target as SelectorParameters
        val builder = ListBuilder()
        for (index in 0 until group.length) {
            builder.add(TrackSelectorImpl.CandidateTrack(rendererIndex, group, index, parameters, supports[index]))
        }
        return builder.build()
    }

    override fun execute(): Any? {
        return when (kind) {
            2 -> {
                val store = target as SQLiteEventStore
                // The builder is reset to empty values before the row task fills it from the
                // query.
                val builder = MetricsBuilder(1, false)
                builder.timeWindow = null
                builder.entries = ArrayList()
                builder.globalState = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.a()
                // setTransactionSuccessful is reached only if the query and row processing finish
                // without throwing. endTransaction runs in finally either way, so on failure the
                // transaction is not committed and the exception propagates.
                database.beginTransaction()
                val report = try {
                    val result = SQLiteEventStore.B(
                        SQLiteInstrumentation.rawQuery(
                            database,
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MetricsRowTask(store, map, builder, 5)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                report
            }
            3 -> {
                val store = target as SQLiteEventStore
                // The cutoff is store.b.now() minus cleanUpAgeMs. For example, 1,000,000 minus
                // 600,000 hands the cleanup task 400,000. The Int returned by store.i becomes the
                // result.
                val cutoff = store.b.now() - (store.d as StoreSettings).cleanUpAgeMs
                val deleted = store.i(StoreCleanupTask(store, cutoff, 1)) as Int
                deleted
            }
            4 -> {
                val store = (target as Uploader).i as SQLiteEventStore
                // The store is reached through the uploader and given a new kind-6 dispatcher,
                // whose apply branch casts its target to SQLiteEventStore and its argument to
                // SQLiteDatabase.
                store.i(TaskDispatcher(store, 6))
                null
            }
            else -> {
                val initializer = target as WorkInitializer
                val database = (initializer.b as SQLiteEventStore).a()
                database.beginTransaction()
                // The join with events selects only contexts that have at least one event row, and
                // distinct returns each such context once.
                val contexts = try {
                    val result = SQLiteEventStore.B(
                        SQLiteInstrumentation.rawQuery(
                            database,
                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            arrayOf<String>()
                        ),
                        CursorTask(18)
                    ) as List<*>
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Scheduling starts only after endTransaction, so it runs outside the transaction.
                // An empty result schedules nothing.
                for (context in contexts) {
                    initializer.c.schedule(context as TransportContext, 1)
                }
                null
            }
        }
    }

    /**
     * Every item gets the same captured session manager, and the item itself is not inspected.
     */
    override fun forItem(item: PlayableItem): SessionManager {
        return target as SessionManager
    }

    /**
     * applyObservers is reassigned, under SnapshotRegistry.lock, to a collection without this
     * observer. It is not modified in place.
     */
    fun dispose() {
        val observer = target as ApplyObserver
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.applyObservers = SnapshotRegistry.applyObservers - observer
        }
    }

    /**
     * Each step is optional. A null controller skips the pause and a null listener skips the
     * notification, and the listener is still notified when there was no controller.
     */
    override fun onPauseRequested() {
        val player = target as MediaPlayerImpl
        val controller = player.controller()
        controller?.pause()
        val pauseListener = player.pauseListener
        pauseListener?.onPause()
    }

    /**
     * With no pending request the update is ignored. Every path that resumes the continuation
     * first sets pendingRequest to null, so later updates find no request and each request is
     * resumed at most once.
     */
    fun onPurchasesUpdated(billingResult: BillingOutcome, purchases: List<*>?) {
        val manager = target as BillingManager
        val request = manager.pendingRequest
        if (request != null) {
            val productDetails = request.productDetails
            val productId = productDetails.productId
            val queryExisting = request.queryExisting
            val continuation = request.continuation
            // Any response code other than 0 fails the request with a StoreBillingException built
            // from the mapped error code.
            if (billingResult.responseCode != 0) {
                manager.pendingRequest = null
                continuation.resumeWith(
                    Result.failure(
                        StoreBillingException(BillingErrorMapper.toErrorCode(billingResult), storeName = "googleplay")
                    )
                )
                return
            }
            // When queryExisting is set, the purchase list is not inspected. The request is
            // cleared, and a product query is started whose callbacks carry the continuation and
            // product details onward.
            if (queryExisting) {
                manager.pendingRequest = null
                val productType = productDetails.productType
                val callback = PurchaseQueryCallback(2, continuation, productDetails)
                val client = manager.billingClient
                val listener = ProductQueryCallback(14, callback, productId)
                // If the client is not ready, the disconnected outcome is logged and handed to the
                // listener at once, with no product list.
                if (!client.isReady()) {
                    val disconnected = BillingOutcomes.disconnected
                    client.logResult(2, 11, disconnected)
                    listener.onQueryResult(disconnected, null)
                    return
                }
                // The query is submitted with a 30,000 ms timeout and a timeout task. A null
                // return means it was not started, so the client's current result is logged and
                // delivered immediately. On any other return the submitted task answers the
                // listener.
                if (BillingClientCore.submit(
                        QueryProductsTask(client, productType, listener, 1),
                        30000L,
                        QueryTimeoutTask(client, listener),
                        client.mainHandler(),
                        client.timeoutExecutor()
                    ) == null
                ) {
                    val current = client.currentResult()
                    client.logResult(25, 11, current)
                    listener.onQueryResult(current, null)
                    return
                }
            } else if (purchases != null) {
                // Takes the first purchase whose a() contains productId and ignores any later
                // ones.
                val purchase = purchases.firstOrNull { (it as Purchase).a().contains(productId) } as Purchase?
                if (purchase != null) {
                    manager.pendingRequest = null
                    val purchaseResult = BillingManager.PurchaseResult.Success(purchase)
                    continuation.resumeWith(Result.success(Pair(productDetails, purchaseResult)))
                }
                // If no purchase matches, or if purchases was null, the request stays pending for
                // a later update.
                return
            }
        }
    }

    override fun onErrorResponse(error: VolleyError?) {
        (target as ErrorCallback).onErrorResponse(error)
    }

    /**
     * Both branches send parsed JSON to the same callback, and only the parser differs: kind 18
     * uses the primary parser and every other kind the secondary. A JSONException is not rethrown;
     * the callback receives null instead.
     */
    override fun onResponse(response: Any?) {
        when (kind) {
            18 -> {
                val callback = target as ResponseCallback
                val json = response as JSONObject?
                try {
                    callback.onResponse(PrimaryPayloadParser.parse(json))
                } catch (e: JSONException) {
                    callback.onResponse(null)
                }
            }
            else -> {
                val callback = target as ResponseCallback
                val json = response as JSONObject?
                try {
                    callback.onResponse(SecondaryPayloadParser.parse(json))
                } catch (e: JSONException) {
                    callback.onResponse(null)
                }
            }
        }
    }

    override fun run() {
        when (kind) {
            // Kind 24 clears cachedTime while holding the repository's lock. The finally block
            // releases the lock on every path.
            24 -> {
                val repository = target as DefaultTimeRepository
                val lock = repository.lock
                lock.lock()
                try {
                    repository.cachedTime = null
                } finally {
                    lock.unlock()
                }
            }
            // Kind 27 emits the logout-completed event to the view model's logoutEvents.
            27 -> (target as LogoutDialogViewModel).logoutEvents.emit(LogoutCompleted)
            else -> {
                val useCase = target as TvLogoutUserUseCase
                // Every other kind stops the media player service using the use case's context.
                MediaPlayerService.stop(useCase.context)
            }
        }
    }
}
