/*
 * Turns the next diffusion time pushed into nextDiffusionRelay into a LiveLockState stream exposed
 * as LiveData. Each relay value is switch-mapped through NextDiffusionMapper. The resulting
 * subscription is held in compositeDisposable until onCleared clears it.
 */
package com.obnomex.shared.common.feature.catalog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnomex.component.time.NextDiffusionFormatter
import app.common.subscribeToLiveData
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxrelay3.BehaviorRelay
import com.obnomex.component.time.api.TimeRepository as Marker
import java.time.Instant
import java.util.Optional
import javax.inject.Inject

class LiveLockViewModel @Inject constructor(
    val timeRepository: Marker,
    val nextDiffusionFormatter: NextDiffusionFormatter,
) : ViewModel() {

    /**
     * These fields are declared above init because the init block reads them; moving them below
     * would leave them null there.
     */
    val compositeDisposable = CompositeDisposable()
    val nextDiffusionRelay: BehaviorRelay<Optional<Instant>> = BehaviorRelay.create<Optional<Instant>>()
    val state: MutableLiveData<LiveLockState>

    init {
        // On each new value, switchMap drops the previous inner stream, so a pending delayed
        // Loading from an older time is cancelled.
        val switchMap = nextDiffusionRelay.switchMap(NextDiffusionMapper(this))
        state = switchMap.subscribeToLiveData(compositeDisposable, true)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    sealed class LiveLockState {
        data class Scheduled(val formattedNextDiffusion: String) : LiveLockState()
        object Unscheduled : LiveLockState()
        object Loading : LiveLockState()
    }
}
