package app.form.social

import com.obnomex.utils.user.model.User
import app.auth.step.AuthStep
import app.identity.LabeledIdentity

/**
 * Class representing the result to login
 */
sealed class LoginResult {

    /**
     * Class representing login success
     *
     * @property user user being logged
     * @property navigationEvent [AuthStep] to navigate to after the login
     */
    data class LoginSuccess(val user: User, val navigationEvent: AuthStep) : LoginResult()

    /**
     * Class representing social account conflict
     *
     * @property errorCode error code returned by the server
     * @property navigationEvent [AuthStep] the social login is in error for
     */
    data class ConflictingAccountError(val errorCode: Int, val navigationEvent: AuthStep) : LoginResult()

    /**
     * Class representing login error
     *
     * @property error cause being the error
     */
    data class LoginError(val error: Throwable) : LoginResult()

    /**
     * Class representing social login canceled
     *
     * @property error cause being the error
     */
    data class CancelLoginError(val error: Throwable) : LoginResult()

    /**
     * Class representing error validation for at least one field
     *
     * @property errorCode error code returned by the server
     * @property validationError [LabeledIdentity] being in error
     */
    data class SocialLoginValidationError(val errorCode: Int, val validationError: LabeledIdentity) : LoginResult()
}
