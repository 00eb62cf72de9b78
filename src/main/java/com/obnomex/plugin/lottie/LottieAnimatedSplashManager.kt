package com.obnomex.plugin.lottie

import Rs.b
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.rxjava3.core.Observable

/**
 * One instance for the root scope, so every injection of this class sees the same ready and replay
 * state.
 */
@Singleton
internal class LottieAnimatedSplashManager @Inject
constructor() : AnimatedSplashReadyConsumer, AnimatedSplashReadySupplier {
    private val readyState = b.o<Boolean>()
    private val replayState = b.o<Boolean>()

    override fun setReplay(replay: Boolean) {
        replayState.f(replay)
    }

    override fun getReady(): Observable<Boolean> {
        return readyState
    }

    override fun getReplay(): Observable<Boolean> {
        return replayState.d()
    }

    override fun clear() {
        readyState.b()
        replayState.b()
    }

    override fun setReady(ready: Boolean) {
        readyState.f(ready)
    }
}
