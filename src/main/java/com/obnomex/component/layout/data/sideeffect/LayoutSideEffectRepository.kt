/*
 * Relays removal side effects from emit to subscribers of sideEffectsView, which is the same
 * PublishSubject as sideEffects, so a subscriber only receives effects emitted after it
 * subscribes, with nothing replayed.
 */
package com.obnomex.component.layout.data.sideeffect

import io.reactivex.rxjava3.subjects.PublishSubject
import app.layout.blocks.RemoveItemSideEffect as LayoutSideEffect
import sideeffect.LayoutSideEffectConsumer
import sideeffect.LayoutSideEffectContract
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LayoutSideEffectRepository @Inject constructor() : LayoutSideEffectContract,
    LayoutSideEffectConsumer {
    val sideEffects = PublishSubject.create<LayoutSideEffect>()
    override val sideEffectsView = sideEffects

    override fun emit(sideEffect: LayoutSideEffect) = sideEffects.onNext(sideEffect)
}
