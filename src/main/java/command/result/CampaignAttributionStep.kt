/*
 * Decides whether to read the install referrer during splash and, if so, stores it. The default
 * kind receives a flag: false gives a success that blocks child tasks, while true reads the
 * referrer through a Maybe. That Maybe maps through a KIND_SAVE_REFERRER step, which saves the
 * string and returns success with children allowed.
 */
package command.result

import app.referrer.InstallReferrerProvider
import com.obnomex.feature.splash.domain.usecase.tasks.CampaignAttributionTask
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Steps of the campaign attribution chain; [kind] selects which step this instance performs.
 */
internal class CampaignAttributionStep(
    private val task: CampaignAttributionTask,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any = when (kind) {
        KIND_SAVE_REFERRER -> {
            val referrer = value as String
            task.referrerStore.save(referrer)
            SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true)
        }
        else -> {
            val shouldUseReferrer = value as Boolean
            if (shouldUseReferrer) {
                // Errors go to ErrorConsumer and still propagate, because doOnError does not
                // swallow them; an empty Maybe becomes NoSuchElementException through toSingle.
                Maybe.create(InstallReferrerProvider(task.urlUseCase, 0))
                    .doOnError(ErrorConsumer)
                    .toSingle()
                    .map(CampaignAttributionStep(task, KIND_SAVE_REFERRER))
            } else {
                Single.just(SplashTaskResult(canExecuteChildrenTasks = false, succeeded = true))
            }
        }
    }

    companion object {
        private const val KIND_SAVE_REFERRER = 0
    }
}
