package login

import android.net.Uri
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

/**
 * What an auth screen asks of the screen that hosts it (a parent fragment or the activity).
 * AuthFragment implements it by forwarding each call to that host.
 */
interface AuthView {
    fun showProgress()
    fun hideProgress()
    fun showError(message: String?)
    fun showMessage(message: String?)
    fun showEmailValidation(point: EmailValidationEntryPoint?)
    fun showSocialLoading()
    fun showSocialError()
    fun signInWithSocial(socialProvider: SocialProvider, regToken: String, memberTrackingEnabled: Boolean)
    fun openEmailValidation(entryPoint: EmailValidationEntryPoint)
    fun openUri(uri: Uri)
    fun dismiss()
}
