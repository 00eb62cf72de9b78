package app.dimens

import androidx.compose.runtime.Composer

/**
 * A theme value (a text style, a size, a colour) that is worked out in composition: [handle]
 * computes it with the caller's composer. Composable code reads it through resolve.invoke.
 */
interface ComposableResult<out T> {
    fun handle(composer: Composer): Any?
}
