package app.ui.styles

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose.defaults.DefaultFactoryProvider
import app.dimens.ComposableResult
import app.ui.square.SquareStyle

/**
 * The theme's square style: the square slot's factory (DefaultFactoryProvider, ComponentStyleFactory
 * kind 13, which builds a SquareStyle).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun squareStyleFactory(): ComposableResult<SquareStyle> =
    DefaultFactoryProvider.provide(currentComposer) as ComposableResult<SquareStyle>
