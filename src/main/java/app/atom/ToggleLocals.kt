package app.atom

import T.O_2
import app.layout10.LayoutFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.text.TextStyle

val localProvider = O_2(structuralEqualityPolicy(), LayoutFactory(21))

@Composable
fun provideValue(value: TextStyle, content: @Composable () -> Unit) {
    val localValue = localProvider.current
    // Passes the currently provided value through e with the new one instead of providing value
    // directly.
    CompositionLocalProvider(localProvider.c(localValue.e(value)), content)
}
