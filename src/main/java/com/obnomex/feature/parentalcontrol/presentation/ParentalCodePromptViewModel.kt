/*
 * Checks a submitted parental code and turns the outcome into screen effects: either go on to the
 * original target or show an error message resource. onParentalCodeSubmitted pushes an Event into
 * a shared flow. While state is observed, its liveData builder collects that flow, runs each check
 * on the io dispatcher and emits the matching Effect. currentJob is shared across events, so only
 * the latest submission can produce an effect. A successful check for an audio or radio layout
 * also records the content id before navigation is emitted.
 */
package com.obnomex.feature.parentalcontrol.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.feature.parentalcontrol.domain.exception.InvalidParentalCodeException
import com.obnomex.feature.parentalcontrol.domain.exception.ParentalCodeRetryLimitException
import com.obnomex.feature.parentalcontrol.domain.usecase.CheckParentalCodeUseCase
import com.obnomex.feature.parentalcontrol.domain.usecase.ParentalCodeLockAudioUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core2.Result

/**
 * ViewModel de l'écran de prompt de code parental.
 *
 * Vérifie le code saisi et émet soit la navigation vers la cible d'origine,
 * soit un message d'erreur.
 */
class ParentalCodePromptViewModel @Inject constructor(
    checkParentalCode: CheckParentalCodeUseCase,
    parentalCodeLockAudio: ParentalCodeLockAudioUseCase,
    parentalControlConfiguration: DefaultParentalControlConfiguration,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Job of the check in flight; it is written only from the collector, which handles one event
     * at a time.
     */
    var currentJob: Job? = null

    val parentalCodeLength: Int = 4

    /**
     * Événements soumis par l'écran.
     */
    sealed class Event {
        class Submitted(val parentalCode: String, val originalTarget: Target) : Event()
    }

    /**
     * Effects (side effects, ex: navigation).
     */
    sealed class Effect {
        data class ContinueToTarget(val originalTarget: Target) : Effect()
        data class Error(val messageResId: Int) : Effect() {
            // Each failure is a distinct effect, so a repeated error is still delivered.
            override fun equals(other: Any?): Boolean = this === other
            override fun hashCode(): Int = System.identityHashCode(this)
        }
    }

    /**
     * The flow has no replay or buffer, so emit suspends until the collector in state takes the
     * event, and an event sent while state is not being collected is not kept.
     */
    val events = MutableSharedFlow<Event>()

    /**
     * distinctUntilChanged compares effects with equals, so back-to-back ContinueToTarget effects
     * with equal targets reach observers only once.
     */
    val state = (
        liveData<Effect> {
            coroutineScope {
                events.collect { event ->
                    // Une nouvelle soumission remplace la vérification en cours
                    currentJob?.cancel()
                    currentJob = launch {
                        when (event) {
                            is Event.Submitted -> {
                                // If a newer submission cancels this job while the check runs,
                                // withContext throws on return, so a superseded result never
                                // reaches emit.
                                val result = withContext(dispatcherProvider.io) {
                                    checkParentalCode(event.parentalCode)
                                }

                                when (result) {
                                    is Result.Success<*> -> {
                                        val layout = event.originalTarget as? Target.Layout
                                        if (layout != null) {
                                            // Mémorise le contenu audio ou radio ciblé
                                            if (layout.type == "audio" || layout.type == "radio") {
                                                // This runs on the liveData block's context rather
                                                // than on io, and it completes before
                                                // ContinueToTarget is emitted.
                                                parentalCodeLockAudio(audioContentId = layout.id)
                                            }
                                        }
                                        emit(
                                            Effect.ContinueToTarget(event.originalTarget)
                                        )
                                    }
                                    is Result.Failure -> {
                                        // Maps the failure to a string resource; for example, an
                                        // InvalidParentalCodeException yields f_wrong_pin_error,
                                        // and any unlisted error falls back to the generic device
                                        // error message.
                                        val messageResId = when (result.error) {
                                            is ParentalCodeRetryLimitException -> R.string.f_your_child_profile_was_created_but_access_to_application_is_locked_please_remove_the_touchscreen
                                            is InvalidParentalCodeException -> R.string.f_wrong_pin_error
                                            else -> R.string.f_something_went_wrong_with_your_device_error
                                        }
                                        emit(
                                            Effect.Error(messageResId)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    ).distinctUntilChanged()

    /**
     * Emits from viewModelScope so callers need not suspend; the launched coroutine waits until
     * the collector has taken the event.
     */
    fun onParentalCodeSubmitted(parentalCode: String, originalTarget: Target) {
        viewModelScope.launch {
            events.emit(
                Event.Submitted(parentalCode, originalTarget)
            )
        }
    }
}
