/*
 * Calls two composable slots in an order set by kind and ignores scope; the secondary constructor
 * swaps its arguments and uses kind 1, which calls second first, so the slots render in argument
 * order.
 */
package app.tornado

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

class TornadoRowLambda(
    private val first: @Composable () -> Unit,
    private val second: @Composable () -> Unit,
    private val kind: Int,
) {
  constructor(
      second: @Composable () -> Unit,
      first: @Composable () -> Unit,
  ) : this(first, second, 1)

  @Composable
  operator fun invoke(scope: Any?) {
    when (kind) {
      0 -> {
        first()
        second()
      }
      1 -> {
        second()
        first()
      }
      2 -> {
        Box { first() }
        Box { second() }
      }
      else -> {
        first()
        second()
      }
    }
  }
}
