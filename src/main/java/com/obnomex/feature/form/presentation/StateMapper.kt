/*
 * RxJava mapping step that turns a loaded Form into an InitForm effect. It adds autoSaveValues and
 * quitWithConfirmation from the Init action captured at construction.
 */
package com.obnomex.feature.form.presentation

import form4.Form
import io.reactivex.rxjava3.functions.Function

class StateMapper(
    private val stateHolder: FormViewModel.InternalAction.Init
) : Function<Form, FormViewModel.Effect> {
    override fun apply(form: Form): FormViewModel.Effect {
        return FormViewModel.Effect.InitForm(
            form,
            stateHolder.autoSaveValues,
            stateHolder.quitWithConfirmation
        )
    }
}
