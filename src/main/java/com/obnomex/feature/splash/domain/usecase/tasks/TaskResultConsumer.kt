package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl.SplashNodeResult
import xs.e_2

internal class TaskResultConsumer(private val runner: SplashTasksRunnerImpl) : e_2<SplashNodeResult> {
    override fun accept(nodeResult: SplashNodeResult) {
        // Results are keyed by name, so a repeated name overwrites the earlier result.
        runner.resultsByName[nodeResult.name] = nodeResult
    }
}
