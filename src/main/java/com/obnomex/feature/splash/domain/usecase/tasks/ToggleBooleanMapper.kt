/*
 * Maps true to a succeeding result that lets children run, with the negated value as payload.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.SplashTaskResult
import io.reactivex.rxjava3.functions.Function

object ToggleBooleanMapper : Function<Boolean, SplashTaskResult> {
    override fun apply(value: Boolean) = SplashTaskResult(
        value,
        value,
        TaskResultPayload.CompleteAccount(!value)
    )
}
