/*
 * Provides a static composition local that defaults to 48.dp. It also provides a modifier
 * extension that appends the shared MinimumInteractiveModifier element, which attaches a
 * MinSizeModifier node.
 */
package com.obnomex.tornado.compose.atom

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val MATERIAL_MIN_INTERACTIVE_SIZE: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf { 48.dp }

/**
 * Appends the minimum interactive size element to this modifier.
 */
fun Modifier.MinimumInteractiveComponentSize(): Modifier {
    return this then MinimumInteractiveModifier
}
