/*
 * Error callback that ignores every throwable it receives.
 */
package command.result

import io.reactivex.rxjava3.functions.Consumer

object ErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) = Unit
}
