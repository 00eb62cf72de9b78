/*
 * Builds a SplashNodeResult from a task's raw result plus its node's name, errorBit and child
 * count. It then hands that result, with the node and listener, to the runner's cachedNodeFlow,
 * whose return value is passed through as Any.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.ExecutableCommand
import command.result.FlagPair
import command.result.SplashTaskNode
import command.result.SplashTaskResult
import com.obnomex.feature.splash.domain.usecase.tasks.SplashTasksRunnerImpl.SplashNodeResult
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps the result of a task with the information of its node
 * and hands it over to the runner.
 */
internal class TaskResultHandler(
    private val taskDefinition: ExecutableCommand,
    private val taskInfo: SplashTaskNode,
    private val runner: SplashTasksRunnerImpl,
    private val listener: FlagPair,
) : Function<SplashTaskResult, Any> {

    /**
     * StateReducer adds childrenTasksCount to the terminated total when this task does not allow
     * its children to run, and errorBit feeds the hex error code.
     */
    override fun apply(taskResult: SplashTaskResult): Any =
        runner.cachedNodeFlow(
            nodeResult = SplashNodeResult(
                taskDefinition = taskDefinition,
                taskResult = taskResult,
                name = taskInfo.name,
                errorBit = taskInfo.errorBit,
                childrenTasksCount = SplashTasksRunnerImpl.countNodes(taskInfo.children),
            ),
            node = taskInfo,
            listener = listener,
        )
}
