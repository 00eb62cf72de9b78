/*
 * Converts any failure into a single error effect, so a failed load ends with an item instead of
 * an error.
 */
package com.obnomex.feature.form.presentation

import com.obnomex.feature.form.presentation.FormViewModel.Effect as ActionResult
import com.obnomex.feature.form.presentation.provider.DefaultFormResourceProvider
import io.reactivex.rxjava3.functions.Function

/**
 * Maps any error to an [ActionResult.ErrorEffect] holding the default error message.
 */
class ErrorToStateMapper(
    @JvmField val viewModel: FormViewModel
) : Function<Throwable, ActionResult> {

    override fun apply(throwable: Throwable): ActionResult {
        // The throwable is ignored, and the provider must be a DefaultFormResourceProvider or the
        // cast throws.
        return ActionResult.ErrorEffect(
            (viewModel.formResourceProvider as DefaultFormResourceProvider).getDefaultString()
        )
    }
}
