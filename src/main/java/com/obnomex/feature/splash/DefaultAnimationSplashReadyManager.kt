package com.obnomex.feature.splash

import io.reactivex.rxjava3.core.Observable
import splash.AnimatedSplashReadyConsumer
import splash.AnimatedSplashReadySupplier
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultAnimationSplashReadyManager @Inject constructor()
    : AnimatedSplashReadyConsumer, AnimatedSplashReadySupplier {

    /**
     * The ready state never changes here. readySignal always emits true, notReadySignal emits
     * false, and every setter is ignored.
     */
    override fun readySignal(): Observable<Boolean> = Observable.just(true)
    override fun notReadySignal(): Observable<Boolean> = Observable.just(false)

    override fun setAnimated(isAnimated: Boolean) {
        // no-op
    }

    override fun onReadyChanged(isReady: Boolean) {
        // no-op
    }

    override fun clear() {
        // no-op
    }

}
