/*
 * Maps false to a succeeding result that lets children run and true to a failed, blocking one,
 * with the raw value kept as payload.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.SplashTaskResult
import io.reactivex.rxjava3.functions.Function

object NegateBooleanMapper : Function<Boolean, SplashTaskResult> {
    override fun apply(value: Boolean) = SplashTaskResult(
        !value,
        !value,
        TaskResultPayload.MandatorilyExplicitIxviZo(value)
    )
}
