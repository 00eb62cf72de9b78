package app.atom

import D.k_2
import app.collect.SwitchingCollector
import e0.w_2

suspend fun collectInteractions(interactionSource: k_2, target: w_2) {
    // Suspends until the interactions flow completes or the calling coroutine is cancelled.
    interactionSource.interactions.collect(SwitchingCollector(target, 22))
}
