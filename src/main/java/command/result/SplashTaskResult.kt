/*
 * Outcome of one splash task; payload is optional and defaults to null.
 */
package command.result

import com.obnomex.feature.splash.domain.usecase.tasks.TaskResultPayload

data class SplashTaskResult(
    val succeeded: Boolean,
    val canExecuteChildrenTasks: Boolean,
    val payload: TaskResultPayload? = null
)
