package login

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.auth.step.AuthStep
import app.auth.step.CancelStep
import app.auth.step.ErrorStep
import app.auth.step.IdleStep
import app.auth.step.LoadingStep
import app.auth.step.StartStep
import app.auth.step.SuccessStep
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import event.Event

/**
 * Every AuthView method is final and only forwards to presenter. With no presenter, each call does
 * nothing.
 */
open class AuthFragment : Fragment(), AuthView {

    /**
     * Subclasses observe their view model's navigation, loading and message steps with these; each step
     * unhandled so far becomes one AuthView call.
     */
    val navigationObserver = Observer<Event<AuthStep>> { event -> event.getContentIfNotHandled()?.let { onStep(it) } }
    val loadingObserver = navigationObserver
    val messageObserver = navigationObserver

    /** For a view model that posts its next step as is (not as a one-off event). */
    val nextStepObserver = Observer<AuthStep> { step -> onStep(step) }

    // Calls are forwarded to an enclosing screen that handles them, if any
    val presenter: AuthView? by lazy { (parentFragment as? AuthView) ?: (activity as? AuthView) }

    /**
     * The presenter is resolved once, on first access. If neither the parent fragment nor the
     * activity is an AuthView then, it stays null.
     */
    final override fun showProgress() {
        presenter?.showProgress()
    }

    final override fun hideProgress() {
        presenter?.hideProgress()
    }

    final override fun showError(message: String?) {
        presenter?.showError(message)
    }

    final override fun showMessage(message: String?) {
        presenter?.showMessage(message)
    }

    final override fun showEmailValidation(point: EmailValidationEntryPoint?) {
        presenter?.showEmailValidation(point)
    }

    final override fun showSocialLoading() {
        presenter?.showSocialLoading()
    }

    final override fun showSocialError() {
        presenter?.showSocialError()
    }

    final override fun signInWithSocial(socialProvider: SocialProvider, regToken: String, memberTrackingEnabled: Boolean) {
        presenter?.signInWithSocial(socialProvider, regToken, memberTrackingEnabled)
    }

    final override fun openEmailValidation(entryPoint: EmailValidationEntryPoint) {
        presenter?.openEmailValidation(entryPoint)
    }

    final override fun openUri(uri: Uri) {
        presenter?.openUri(uri)
    }

    final override fun dismiss() {
        presenter?.dismiss()
    }

    private fun onStep(step: AuthStep) {
        when (step) {
            CancelStep, StartStep, SuccessStep -> dismiss()
            LoadingStep -> showProgress()
            // The token screen shows again; an error's text comes in its own MessageStep.
            IdleStep, ErrorStep, is AuthStep.TokenStep -> hideProgress()
            is AuthStep.MessageStep -> showMessage(step.text)
            is AuthStep.UrlStep -> openUri(step.url)
            is AuthStep.EmailValidationEntryStep -> openEmailValidation(step.entryPoint)
            is AuthStep.EmailValidationStep -> showEmailValidation(step.entryPoint)
            is AuthStep.SocialLoginStep -> signInWithSocial(step.socialProvider, step.regToken, step.isNewUser)
            else -> Unit
        }
    }
}
