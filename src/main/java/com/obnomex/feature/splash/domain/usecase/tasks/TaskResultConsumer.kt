/*
 * Records each finished node's result in the runner's resultsByName, keyed by node name; a
 * repeated name replaces the earlier entry.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl.SplashNodeResult
import io.reactivex.rxjava3.functions.Consumer

internal class TaskResultConsumer(private val runner: SplashTasksRunnerImpl) : Consumer<SplashNodeResult> {
    override fun accept(nodeResult: SplashNodeResult) {
        runner.resultsByName[nodeResult.name] = nodeResult
    }
}
