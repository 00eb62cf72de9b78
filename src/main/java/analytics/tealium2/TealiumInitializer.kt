/*
 * Turns Tealium tracking on or off in response to a Boolean. When enabled, it connects the
 * consent, user and subscription streams to the tagging plan and launches the coroutine
 * collectors. It then builds a tracker and registers it under the profile name, runs a one-time
 * visitor ID reset, and replays queued events. When disabled, it shuts down and unregisters any
 * tracker for that profile. Both branches end with queueing switched off and the pending list
 * emptied.
 */
package analytics.tealium2

import Ts.J_2
import android.app.Application
import com.obnomex.feature.premium.data.subscription.SubscriptionWithStoreInfoRepositoryImpl
import com.obnomex.plugin.tealium.SharedPreferencesTealiumVisitorIdResetStorage
import com.obnomex.plugin.tealium.TealiumTaggingPlan
import consumers.IndexedConsumer
import functions.IndexedFunction
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tasks.IndexedTask
import app.tracking.u_2

class TealiumInitializer(
    private val taggingPlan: TealiumTaggingPlan,
    private val application: Application,
    private val profileName: String,
) : io.reactivex.rxjava3.functions.Consumer<Boolean> {

    override fun accept(enabled: Boolean) {
        val pendingEvents = taggingPlan.pendingEvents
        if (enabled) {
            val moduleScope = taggingPlan.scope
            // Consents are stripped of NOT_SET entries, and consecutive equal results are skipped,
            // before mapping runs on the IO scheduler. As a result, an update that changes only
            // unset entries does not rebuild the GDPR params.
            taggingPlan.deviceConsentSupplier.observe()
                .map(ConsentDetailsFilter)
                .distinctUntilChanged()
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribe(ConsentToTealiumMapper(taggingPlan), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)

            Xu.j_2.g(taggingPlan.userSupplier.observe()).subscribe(UserIdUpdater(taggingPlan), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)

            // The as-casts require the concrete repository implementation; any other
            // implementation throws ClassCastException at this point.
            val repository = taggingPlan.subscriptionWithStoreInfoRepository as SubscriptionWithStoreInfoRepositoryImpl
            repository.subscriptionsSubject.k(IndexedConsumer(taggingPlan, 15), io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)

            // Read the current subscriptions under the repository's read lock
            val lock = repository.lock
            lock.readLock().lock()
            // The unlock is in a finally block, so an exception while reading the stored
            // subscriptions still releases the read lock.
            val subscriptions = try {
                J_2.t0(repository.storedSubscriptions)
            } finally {
                lock.readLock().unlock()
            }
            taggingPlan.previousOffers = J_2.o0(subscriptions)

            val userSubscriptionStatus = taggingPlan.userSubscriptionStatus
            (userSubscriptionStatus.subscriptionRepository as SubscriptionWithStoreInfoRepositoryImpl)
                .subscriptionsSubject.map(IndexedFunction(userSubscriptionStatus, 21)).distinctUntilChanged().subscribe(taggingPlan.subscriptionStatus)

            // Both collectors run in the plan's scope, so they stop only when that scope is
            // cancelled. The consent collector always starts.
            moduleScope.launch {
                ConsentCollectorCoroutine(taggingPlan).collect()
            }

            // The Google Analytics ID collector starts only when this boolean resource is true.
            if (taggingPlan.contextProvider.context.resources.getBoolean(2131034127)) {
                moduleScope.launch {
                    GoogleAnalyticsIdsCollectorCoroutine(
                        taggingPlan = taggingPlan
                    ).collect()
                }
            }

            val profile = application.getString(2132018549)
            val dataSourceId = application.getString(2132018548)

            val config = app.tracking.A_2(
                application,
                profileName,
                profile,
                tr.f_2.PROD,
                dataSourceId,
                setOf(ur.a_2.g, ur.b.d, ur.c_2.q, ur.f_2.h, ur.g_2.e),
                setOf(sr.a_2.f),
            )
            config.o = tr.k_2.SILENT
            config.k["consent_manager_policy"] = vr.j_2.GDPR
            config.p.add(EnhancementListener(taggingPlan))
            val tracker = u_2(profileName, config, null, null)
            // The tracker is stored in the shared map under the profile name, which the disabled
            // branch later uses to find it and shut it down.
            u_2.C[profileName] = tracker
            taggingPlan.tracker = tracker

            val context = (taggingPlan.visitorIdResetStorage as SharedPreferencesTealiumVisitorIdResetStorage).context
            // The reset is launched only while the stored flag is false. The flag is set right
            // after launching, not after the coroutine finishes, so later enables skip the reset.
            if (!context.getSharedPreferences(P3.a_2.a(context), 0).getBoolean("TEALIUM_VISITOR_ID_RESET", false)) {
                tracker.e.launch(block = tr.y_2(tracker, null) as suspend CoroutineScope.() -> Unit)
                context.getSharedPreferences(P3.a_2.a(context), 0).edit().putBoolean("TEALIUM_VISITOR_ID_RESET", true).apply()
            }
            // Events queued before the tracker existed are replayed through it in list order, and
            // only afterwards is queueing turned off.
            pendingEvents.forEach {
                taggingPlan.tracker?.a(it)
            }
            taggingPlan.queueing = false
            pendingEvents.clear()
        } else {
            // On disable, the tracker is looked up by profile name in the shared map rather than
            // through the tagging plan.
            val tracker = u_2.C[profileName]
            if (tracker != null) {
                tracker.f.set(false)
                val router = tracker.q
                val name = tracker.a
                val reference = WeakReference(tracker)
                // The task handed to the tracker's router holds only a weak reference to the
                // tracker.
                router.g(IndexedTask(router, name, reference, 9))
            }
            // The map entry and the plan's tracker are cleared even when no tracker was found, so
            // repeated disables end in the same state.
            u_2.C.remove(profileName)
            taggingPlan.tracker = null
            taggingPlan.queueing = false
            // Pending events are discarded here, not replayed.
            pendingEvents.clear()
        }
    }
}
