/*
 * Splash task that loads the time offset and reports success with children allowed once loading
 * completes; a loading error reaches subscribers as the Single's error.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.time.api.TimeRepository
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TimeTask @Inject constructor(
    private val timeRepository: TimeRepository
) : ExecutableCommand {
    override fun execute(): Single<SplashTaskResult> = timeRepository.loadOffset()
        .toSingle { SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true) }
}
