package com.obnomex.feature.splash

/**
 * Write side of the animated splash state (see [AnimatedSplashReadySupplier]).
 */
interface AnimatedSplashReadyConsumer {
    fun setReady(ready: Boolean)

    fun setReplay(replay: Boolean)

    /** Ends both states; nothing is emitted afterwards. */
    fun clear()
}
