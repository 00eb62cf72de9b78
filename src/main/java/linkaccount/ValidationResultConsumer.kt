/*
 * Reacts to a form submit result. Errors are shown through the view model, while success starts
 * resolving the login next step, whose outcome is handled by NavigationOrErrorConsumer.
 */
package linkaccount

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.presentation.linkaccount.LinkAccountViewModel
import com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class ValidationResultConsumer(private val viewModel: LinkAccountViewModel) : Consumer<Any> {
    override fun accept(o: Any) {
        val state = o as FormSubmitState
        when (state) {
            is FormSubmitState.Error -> {
                LinkAccountViewModel.showError(viewModel, state.errorMessage)
            }
            is FormSubmitState.FieldsError -> {
                // Only the first value of the field-error map is shown. If the map is empty,
                // firstOrNull yields null and that null is passed to showError.
                val fieldsError = state.fieldsError
                LinkAccountViewModel.showError(
                    viewModel,
                    fieldsError.values.firstOrNull()
                )
            }
            is FormSubmitState.Success -> {
                // On success, resolves the login next step and forwards it as navigation, while
                // errors from it are shown as a message.
                val disposable = (viewModel.getNextStepUseCase as TvGetAccountNextStepUseCase)
                    .resolveNextStep(EmailValidationEntryPoint.LOGIN)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NavigationOrErrorConsumer(viewModel, 0), NavigationOrErrorConsumer(viewModel, 1))
                // Because of observeOn, both consumers above run on the Android main thread. The
                // subscription handle is kept in the view model's disposables.
                viewModel.disposables.add(disposable)
            }
        }
    }
}
