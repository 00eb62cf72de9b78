/*
 * Flattens a tree of SplashTaskNode sets into a pre-order sequence. invoke is an extension on
 * SequenceScope, so it must run inside a sequence builder. Each level of children gets its own
 * nested continuation.
 */
package command.result

import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl

class SplashTasksContinuation(
    private val tasks: Set<SplashTaskNode>,
    private val runner: SplashTasksRunnerImpl
) {
    // Yields every node, each followed by all of its descendants (depth first).
    suspend fun SequenceScope<SplashTaskNode>.invoke() {
        tasks.forEach { node ->
            yield(node)
            if (node.children.isNotEmpty()) {
                // The nested sequence is lazy, so deeper levels are only walked as the consumer
                // pulls elements.
                yieldAll(
                    sequence {
                        with(
                            SplashTasksContinuation(
                                tasks = node.children,
                                runner = runner
                            )
                        ) {
                            invoke()
                        }
                    }
                )
            }
        }
    }
}
