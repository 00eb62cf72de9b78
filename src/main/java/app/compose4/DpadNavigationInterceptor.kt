/*
 * Holds optional directional handlers for left, right, up and down; each defaults to null.
 */
package app.compose4

data class DpadNavigationInterceptor(
    val onLeft: (() -> Unit)? = null,
    val onRight: (() -> Unit)? = null,
    val onUp: (() -> Unit)? = null,
    val onDown: (() -> Unit)? = null,
)
