/*
 * Routes every value of a flow to one of many fixed reactions, chosen by the integer kind given at
 * construction, with target cast to the type that reaction expects. emit is the single entry
 * point: it switches on kind, casts both target and value, and then either acts inline or
 * delegates to collectInto, emitAndRecord or onSfrConnectionChanged, which read the same target.
 * Kinds 0 to 21 each have their own branch, and any other kind falls to the interaction-tracking
 * branch. The collector keeps no state of its own, so all effects land on target, and a kind
 * paired with a target or value of another type fails with ClassCastException on the first
 * emission.
 */
package app.collect

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.DragInteraction
import account2.AccountState
import android.os.Build
import com.obnomex.component.ad.header.ExternalAdIdHeadersStrategy
import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel
import com.obnomex.feature.syravo.presentation.SyravoViewModel
import com.obnomex.feature.pairing.data.tv.header.PairedUserIdHeadersStrategy
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.presentation.edit.EditProfileAction
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.profile.ProfileImpl
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan
import com.obnomex.plugin.sfr.domain.usecase.partner.DefaultGetPartnerDataUseCase
import com.obnomex.plugin.sfr.domain.usecase.user.DefaultGetSfrUserUseCase
import com.obnomex.plugin.sfr.feature.authentication.SfrConnect
import com.obnomex.plugin.sfr.header.SfrExternalAccessHeadersStrategy
import com.obnomex.shared.common.feature.authentication.strategy.ProfileIdHeadersStrategy
import com.obnomex.utils.eventtracer.DefaultEventTracer
import app.syravo.SyravoViewState
import externalaccess.ExternalAccess
import externalaccess.ExternalAccessHeader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.core2.Result
import outcome.onSuccess
import pairing.PairingState
import tracking.AccountStateTracer

/**
 * Flow collector whose reaction to each value is selected by [kind]; [target] is the captured receiver.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingCollector(
    val target: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Branches 5, 12 and 17 call suspending functions and wait for them, so the upstream cannot
     * deliver its next value until they finish.
     */
    override suspend fun emit(value: Any?) {
        // Each branch casts target and value to the types it needs, and a mismatch throws out of
        // emit and ends the collection. Kinds above 21 or below 0 reach the else branch.
        when (kind) {

            // forward the value to a plain callback
            0 -> (target as Function1<Any?, *>).invoke(value)

            // push the float value into the target's holder
            1 -> (target as G0.V0_2).a.g((value as Number).toFloat())

            // apply a newly picked avatar, then refresh the edited profile
            2 -> {
                val avatar = value as Avatar?
                val fragment = target as EditProfileFragment
                // A null avatar leaves selectedAvatar and profileData untouched, but the
                // UpdateProfileData action below is still sent with the current profile data.
                if (avatar != null) {
                    val model = fragment.viewModel
                    model.selectedAvatar = avatar
                    // profileData is replaced by a copy rather than changed in place.
                    // updateFormState runs after both fields are set, so it sees the new avatar.
                    model.profileData = model.profileData.copy(avatar = avatar)
                    model.updateFormState()
                }
                val model = fragment.viewModel
                model.onAction(EditProfileAction.UpdateProfileData(model.profileData))
            }

            // hand a successful result to the profile edition
            3 -> {
                val result = value as Result<*>
                val model = target as EditProfileViewModel
                // Failures are ignored, and only the success payload reaches onResultSuccess.
                result.onSuccess { model.onResultSuccess(it) }
            }

            // profile id changed: notify that headers must be rebuilt
            4 -> (target as ProfileIdHeadersStrategy).notifier?.notifyHeadersChanged()

            5 -> emitAndRecord(value as Ts.P_2)

            6 -> (target as Ru.d_2).m(value as Unit)

            7 -> (target as N3.c_2).d.value = value as M3.D_2

            // track the profile selection once a non-empty value arrives
            8 -> if (value as String != "") {
                (target as NewRelicTaggingPlan).recordEvent("BrFrontProfileSelection", emptyMap())
            }

            // only available from API level 34
            9 -> {
                val holder = target as O.y_2
                // On lower API levels the emitted value is ignored and nothing is called.
                if (Build.VERSION.SDK_INT >= 34) {
                    O.h_2.a.a(holder.a(), holder.a)
                }
            }

            // accumulate every value into a collection
            10 -> (target as MutableCollection<Any?>).add(value)

            // count emitted values
            11 -> (target as Ref.IntRef).element++

            12 -> collectInto(value as kotlinx.coroutines.flow.Flow<*>)

            // forward to an Rx emitter, rejecting null values
            13 -> {
                val emitter = target as io.reactivex.rxjava3.core.ObservableEmitter<Any>
                // Null values are never forwarded. The error goes to tryOnError, and only if c returns
                // false does it reach RxJavaPlugins.onError.
                if (value == null) {
                    val error = io.reactivex.rxjava3.internal.util.ExceptionHelper.createNullPointerException("onNext called with a null value.")
                    if (!emitter.tryOnError(error)) {
                        io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(error)
                    }
                } else if (!emitter.isDisposed()) {
                    // A disposed emitter drops non-null values silently, so values arriving after
                    // disposal raise no error.
                    emitter.onNext(value)
                }
            }

            // react to an e-mail change between two account updates
            14 -> {
                val state = value as AccountState
                val model = target as EmailValidationViewModel
                var email: String? = null
                // Only Updated carries both accounts. Connected, Disconnected and Uninitialized
                // leave email null and cause nothing. Both profiles are cast to the concrete
                // plugin types, so any other implementation throws.
                if (state is AccountState.Updated) {
                    val currentEmail = ((state.currentAccount as AccountImpl).profile as ProfileImpl).email
                    if (currentEmail != ((state.previousAccount as AccountImpl).profile as ProfileImpl).email) {
                        email = currentEmail
                    }
                }
                // Reporting happens before onEmailChanged, and only when the two e-mails differ.
                // An Updated state with an unchanged e-mail does nothing.
                if (email != null) {
                    model.taggingPlan.reportEmailUpdated()
                    model.onEmailChanged(email)
                }
            }

            // refresh the paired user headers when pairing changes
            15 -> when (value as PairingState) {
                is PairingState.Paired, is PairingState.Unpaired -> {
                    val strategy = target as PairedUserIdHeadersStrategy
                    // The refresh is launched in the strategy's own scope, so emit returns without
                    // waiting for it.
                    strategy.scope.launch { strategy.refreshHeaders() }
                }
                is PairingState.Pending -> Unit
            }

            16 -> (target as androidx.lifecycle.Q_2).a(value)

            17 -> onSfrConnectionChanged(value as Boolean)

            // keep only headers of the enabled external accesses
            18 -> {
                val accessStates = value as Map<*, *>
                val strategy = target as SfrExternalAccessHeadersStrategy
                val config = strategy.config
                val activeHeaders = strategy.activeHeaders
                val headersByAccess = config.headersByAccess
                // Example: accessStates {a=true, b=false} gives enabledIds [a]. An access with id
                // a then contributes its header value, while one with id b or a null key is
                // dropped. Every map value must be a Boolean, otherwise the cast throws.
                val enabledIds = accessStates
                    .filter { it.value as Boolean }
                    .map { it.key as String }
                // Without a headers map the result is an empty list, which is compared below like
                // any other result.
                val headers = if (headersByAccess != null) {
                    headersByAccess
                        .filter { entry ->
                            val access = entry.key as ExternalAccess?
                            access != null && enabledIds.contains(access.id)
                        }
                        .map { (it.value as ExternalAccessHeader).value }
                } else {
                    emptyList()
                }
                // Headers are stored through f, and the notifier is told, only when the new list
                // differs from what p returns, so repeated identical states notify nobody. A null
                // notifier skips the notification, but the headers are still stored.
                if (headers != activeHeaders.p()) {
                    activeHeaders.f(headers)
                    strategy.notifier?.notifyHeadersChanged()
                }
            }

            // replace the external ad id header, relaunching work when it changed
            19 -> {
                val externalAdId = value as String
                val strategy = target as ExternalAdIdHeadersStrategy
                val header = ExternalAdIdHeadersStrategy.Header(externalAdId, "SFRadsId")
                val previousHeader = strategy.header
                // The new header is stored even when it equals the previous one. onHeaderChanged
                // is launched in the strategy scope only when the two compare unequal, and emit
                // does not wait for it.
                strategy.header = header
                if (header != previousHeader) {
                    strategy.scope.launch { strategy.onHeaderChanged() }
                }
            }

            // publish the new cookie wall state
            20 -> {
                val accepted = value as Boolean
                val model = target as SyravoViewModel
                // A new SyravoViewState built from the flag is passed to state.k on every
                // emission, including repeats of the same value.
                model.state.k(SyravoViewState(accepted))
            }

            // trace every account state transition
            21 -> {
                val state = value as AccountState
                val eventTracer = (target as AccountStateTracer).eventTracer
                // The when is exhaustive over the four states, so a new AccountState subtype would
                // not compile here. A Disconnected state may have no account, and then the message
                // reads lastLogin = null.
                val message = when (state) {
                    is AccountState.Disconnected ->
                        "Disconnected, lastLogin = ${(state.account as AccountImpl?)?.lastLogin}"
                    is AccountState.Connected ->
                        "Connected, lastLogin = ${(state.account as AccountImpl).lastLogin}"
                    is AccountState.Updated ->
                        "Updated, previousAccount lastLogin = ${(state.previousAccount as AccountImpl).lastLogin}, currentAccount lastLogin = ${(state.currentAccount as AccountImpl).lastLogin}"
                    is AccountState.Uninitialized -> "Uninitialized"
                }
                (eventTracer as DefaultEventTracer).trace("AccountState", message)
            }

            // keep the list of ongoing interactions up to date
            else -> {
                val interactions = target as SnapshotStateList<Interaction>
                // Start events (Focus, Press, DragInteraction.Start) are added, and each end event
                // removes the start it refers to, so the list holds only interactions still in
                // progress. Other Interaction types change nothing.
                when (val interaction = value as Interaction) {
                    is FocusInteraction.Focus -> interactions.add(interaction)
                    is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                    is PressInteraction.Press -> interactions.add(interaction)
                    is PressInteraction.Release -> interactions.remove(interaction.press)
                    is PressInteraction.Cancel -> interactions.remove(interaction.press)
                    is DragInteraction.Start -> interactions.add(interaction)
                    is DragInteraction.Stop -> interactions.remove(interaction.start)
                    is DragInteraction.Cancel -> interactions.remove(interaction.start)
                }
            }
        }
    }

    // Sends every value of the emitted source into the target collector.
    suspend fun collectInto(value: kotlinx.coroutines.flow.Flow<*>) {
        // Suspends until the inner flow completes, so the outer flow gets no further value until
        // then. Each inner value goes straight to target, which must itself be a FlowCollector.
        value.collect(target as FlowCollector<Any?>)
    }

    // Emits the value to the shared flow, then records it.
    suspend fun emitAndRecord(value: Ts.P_2) {
        val cache = target as M3.t_2
        // The value reaches cache.a.b only after emit on b returns, so if emit throws or is
        // cancelled, the record step does not run.
        cache.b.emit(value)
        cache.a.b(value)
    }

    // Once connected, loads the SFR user's partner data and connects when it succeeded.
    suspend fun onSfrConnectionChanged(connected: Boolean) {
        val sfrConnect = target as SfrConnect
        // Each early return leaves SfrConnect untouched: when not connected, when there is no
        // user, or when the user has no id.
        if (!connected) return
        val user = (sfrConnect.getSfrUserUseCase as DefaultGetSfrUserUseCase).execute() ?: return
        val id = user.info.id ?: return
        val result = (sfrConnect.getPartnerDataUseCase as DefaultGetPartnerDataUseCase).execute(id)
        // Result is matched as Success or Failure. A failure saves nothing and skips connect.
        val succeeded = when (result) {
            is Result.Success -> {
                sfrConnect.savePartnerData(result.value)
                true
            }
            is Result.Failure -> false
        }
        // connect runs only after savePartnerData has stored the loaded data.
        if (succeeded) {
            sfrConnect.connect()
        }
    }
}
