/*
 * Runs update jobs during the splash sequence and reports a SplashTaskResult. With no jobs,
 * execute() returns an already-successful result; otherwise it calls onDismiss() at once, zips
 * each job's signal() Single, and reports (true, true) on success or (false, false) on any error.
 */
package com.obnomex.feature.splash.domain.usecase.tasks.update

import app.job.ControlCallbacks
import app.job.ControlListener

import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.internal.operators.single.SingleZipIterable

import command.result.ExecutableCommand
import command.result.SplashTaskResult

import com.obnomex.utils.logging.StackTraceTaggingPlan

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject

class UpdateTask @Inject constructor(
    jobsProvider: ControlListener,
    private val updateTaskTaggingPlan: ControlCallbacks,
    private val stackTraceTaskTaggingPlan: StackTraceTaggingPlan
) : ExecutableCommand {

    override fun execute(): Single<SplashTaskResult> {
        // takeIf maps an empty list to null, so the null check below handles the no-jobs case.
        val jobs = ArrayList<ControlListener.Job>().takeIf { it.isNotEmpty() }

        // Nothing to update: complete right away
        return if (jobs == null) {
            Single.just(SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true))
        } else {
            updateTaskTaggingPlan.onDismiss()

            // The error function swaps a failure from any zipped Single for a failed result
            // instead of propagating it; the trailing null value is unused when a function is
            // given.
            SingleOnErrorReturn(
                SingleZipIterable(jobs.map { it.signal() }) { _ ->
                    updateTaskTaggingPlan.onStateChanged(true, true)
                    SplashTaskResult(succeeded = true, canExecuteChildrenTasks = true)
                },
                { _ ->
                    updateTaskTaggingPlan.onStateChanged(false, false)
                    SplashTaskResult(succeeded = false, canExecuteChildrenTasks = false)
                },
                null
            )
        }
    }

    companion object {
        const val ZERO = 0
    }
}
