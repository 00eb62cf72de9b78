/*
 * Holds the splash ready and replay flags in two BehaviorSubjects, so late subscribers still get
 * the latest value. One singleton takes the updates and also hands them out as streams.
 */
package com.obnomex.plugin.lottie

import io.reactivex.rxjava3.subjects.BehaviorSubject
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Observable

@Singleton
internal class LottieAnimatedSplashManager @Inject
constructor() : AnimatedSplashReadyConsumer, AnimatedSplashReadySupplier {
    private val readyState = BehaviorSubject.create<Boolean>()
    private val replayState = BehaviorSubject.create<Boolean>()

    override fun setReplay(replay: Boolean) {
        replayState.onNext(replay)
    }

    override fun getReady(): Observable<Boolean> {
        return readyState
    }

    override fun getReplay(): Observable<Boolean> {
        // Repeated values are dropped, so calling setReplay(true) twice in a row starts only one
        // replay.
        return replayState.distinctUntilChanged()
    }

    // Completing both subjects ends every subscription, and any later onNext call is ignored.
    override fun clear() {
        readyState.onComplete()
        replayState.onComplete()
    }

    override fun setReady(ready: Boolean) {
        readyState.onNext(ready)
    }
}
