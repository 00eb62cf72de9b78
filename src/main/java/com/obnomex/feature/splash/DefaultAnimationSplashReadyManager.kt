/*
 * Reports the animated splash as ready and never replaying. Each getter emits one fixed value and
 * completes. The setters and clear ignore their input, so nothing written is ever read back.
 */
package com.obnomex.feature.splash

import io.reactivex.rxjava3.core.Observable
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultAnimationSplashReadyManager @Inject constructor()
    : AnimatedSplashReadyConsumer, AnimatedSplashReadySupplier {

    override fun getReady(): Observable<Boolean> = Observable.just(true)
    override fun getReplay(): Observable<Boolean> = Observable.just(false)

    override fun setReplay(replay: Boolean) {
        // no-op
    }

    override fun setReady(ready: Boolean) {
        // no-op
    }

    override fun clear() {
        // no-op
    }

}
