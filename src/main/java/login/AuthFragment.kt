package login

import android.net.Uri
import androidx.fragment.app.Fragment
import auth.AuthViewModel
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import delegates.InstanceLazy

/**
 * Every AuthView method is final and only forwards to presenter. With no presenter, each call does
 * nothing.
 */
open class AuthFragment : Fragment(), AuthView {

    val viewModel: AuthViewModel by InstanceLazy(AuthViewModel::class.java) { this }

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
}
