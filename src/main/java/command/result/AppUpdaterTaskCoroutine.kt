/*
 * Builds a suspend block that runs the task's update check and returns whatever that check
 * returns.
 */
package command.result

import com.obnomex.feature.splash.domain.usecase.tasks.AppUpdaterTask
import kotlinx.coroutines.CoroutineScope

fun AppUpdaterTask.appUpdaterTaskCoroutine(): suspend CoroutineScope.() -> Any? = {
    checkUpdateUseCase.checkForUpdate()
}
