/*
 * Every kind just calls content() with no arguments, and scope is never read.
 */
package app.tornado

import androidx.compose.runtime.Composable

class TornadoBoxLambda(
    private val content: @Composable () -> Unit,
    private val kind: Int,
) {
  @Composable
  operator fun invoke(scope: Any?) {
    when (kind) {
      0 -> content()
      1 -> content()
      else -> content()
    }
  }
}
