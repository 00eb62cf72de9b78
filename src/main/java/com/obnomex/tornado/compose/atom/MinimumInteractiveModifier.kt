/*
 * Single shared element that creates a MinSizeModifier node and never updates it.
 */
package com.obnomex.tornado.compose.atom

import androidx.compose.ui.node.ModifierNodeElement
import app.atom.MinSizeModifier

/**
 * Modifier element attaching a [MinSizeModifier] node.
 */
internal object MinimumInteractiveModifier : ModifierNodeElement<MinSizeModifier>() {
    override fun create(): MinSizeModifier = MinSizeModifier()
    override fun update(node: MinSizeModifier) = Unit
    /**
     * Identity equality makes every use compare equal, so Compose keeps the existing node.
     */
    override fun hashCode(): Int = System.identityHashCode(this)
    override fun equals(other: Any?): Boolean = other === this
}
