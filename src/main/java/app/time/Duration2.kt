/*
 * Sealed duration type whose Finite case pairs an amount with a TimeUnit.
 */
package app.time

import java.util.concurrent.TimeUnit

sealed class Duration2 {
    class Finite(val amount: Long, val timeUnit: TimeUnit) : Duration2()
}
