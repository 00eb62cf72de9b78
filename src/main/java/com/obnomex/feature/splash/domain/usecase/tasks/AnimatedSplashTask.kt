/*
 * Waits for the animated splash to report that it has played, giving up after a fixed time, and
 * turns the outcome into one splash result. The ready stream is de-duplicated and filtered by
 * PLAYED_MAPPER, then bounded by a timeout on the computation scheduler. Any error, the timeout
 * included, is turned into a Boolean by ERROR_MAPPER, and the first element becomes a Single
 * mapped by PLAYED_RESULT_MAPPER.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableTimeoutTimed
import io.reactivex.rxjava3.internal.operators.observable.ObservableElementAtSingle
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.schedulers.Schedulers
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import command.result.BaseSuccessCommand
import command.result.SplashResultMapper
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class AnimatedSplashTask @Inject constructor(
    @JvmField val animatedSplashReadySupplier: AnimatedSplashReadySupplier,
) : BaseSuccessCommand() {
    override fun execute(): Single<*> {
        val splashReady = animatedSplashReadySupplier
            .getReady()
            .distinctUntilChanged()
        val played = ObservableFilter(splashReady, SplashResultMapper.PLAYED_MAPPER)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Gives up waiting for the animation after ANIMATED_SPLASH_MAX_TIME
        val timedOut = ObservableTimeoutTimed(played, ANIMATED_SPLASH_MAX_TIME, unit, scheduler, null)
        // A timeout reaches this point as an error, so ERROR_MAPPER decides the Boolean emitted in
        // its place, and the stream completes after that single value.
        val fallback = ObservableOnErrorReturn(timedOut) { SplashResultMapper.ERROR_MAPPER.apply(it) as Boolean }
        // Element index 0 is taken with a default of false, so if the filtered stream completes
        // without any value the Single emits false instead of failing.
        return ObservableElementAtSingle(fallback, 0L, false)
            .map(SplashResultMapper.PLAYED_RESULT_MAPPER)
    }

    companion object {
        /**
         * Read in milliseconds with TimeUnit.MILLISECONDS above, so 3_000 gives a three-second
         * wait.
         */
        const val ANIMATED_SPLASH_MAX_TIME = 3_000L
    }
}
