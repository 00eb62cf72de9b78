package sideeffect

/**
 * Receiving side of the layout side effects; the repository that implements it holds the subject.
 */
interface LayoutSideEffectConsumer
