/*
 * Keeps a TextStyle in a composition local and lets a composable merge an extra style over the one
 * in scope for its content.
 */
package app.atom

import androidx.compose.runtime.compositionLocalOf
import app.layout10.LayoutFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle

@Suppress("UNCHECKED_CAST")
val localProvider = compositionLocalOf(structuralEqualityPolicy(), LayoutFactory(21) as () -> TextStyle)

@Composable
fun provideValue(value: TextStyle, content: @Composable () -> Unit) {
    val localValue = localProvider.current
    // Fields set in value win over the inherited ones.
    CompositionLocalProvider(localProvider provides localValue.merge(value), content)
}
