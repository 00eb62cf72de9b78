package sideeffect

import app.layout.blocks.RemoveItemSideEffect
import io.reactivex.rxjava3.core.Observable

/**
 * Supplies the layout side effects (items removed from a block) as they are emitted.
 */
interface LayoutSideEffectContract {
    val sideEffectsView: Observable<RemoveItemSideEffect>
}
