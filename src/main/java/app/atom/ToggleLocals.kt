package app.atom

import O0.j0_2
import T.O_2
import T.f0_2
import app.layout10.LayoutFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

val localProvider = O_2(f0_2.f, LayoutFactory(21))

@Composable
fun provideValue(value: j0_2, content: @Composable () -> Unit) {
    val localValue = localProvider.current
    // Passes the currently provided value through e with the new one instead of providing value
    // directly.
    CompositionLocalProvider(localProvider.c(localValue.e(value)), content)
}
