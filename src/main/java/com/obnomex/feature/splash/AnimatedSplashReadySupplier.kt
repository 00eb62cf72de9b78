package com.obnomex.feature.splash

import io.reactivex.rxjava3.core.Observable

/**
 * Read side of the animated splash state: whether the animation has played far enough for the
 * splash to end, and whether it should play again.
 */
interface AnimatedSplashReadySupplier {
    fun getReady(): Observable<Boolean>

    fun getReplay(): Observable<Boolean>
}
