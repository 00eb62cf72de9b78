/*
 * RxJava error consumer that discards every Throwable it receives.
 */
package com.obnomex.feature.onboarding.presentation

import io.reactivex.rxjava3.functions.Consumer

object ErrorIgnoringConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) { /* NO-OP */ }
}
