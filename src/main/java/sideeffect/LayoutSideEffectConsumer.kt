package sideeffect

import app.layout.blocks.RemoveItemSideEffect

/**
 * Receiving side of the layout side effects; the repository that implements it holds the subject.
 */
interface LayoutSideEffectConsumer {
    /** Hands [sideEffect] to the layouts shown now. */
    fun emit(sideEffect: RemoveItemSideEffect)
}
