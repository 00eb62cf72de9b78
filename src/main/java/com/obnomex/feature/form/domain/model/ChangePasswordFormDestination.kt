package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.Parcelize

/**
 * Specific sealed class that represents the possible next form from the change password home.
 */
sealed class ChangePasswordFormDestination : FormDestination {
    /**
     * Next form destination to change the user password.
     */
    @Parcelize
    object ChangePassword : ChangePasswordFormDestination()

    /**
     * Next form destination to start the reset password process.
     */
    @Parcelize
    object ResetPassword : ChangePasswordFormDestination()

    /**
     * Next form destination to confirm the reset password process.
     */
    @Parcelize
    object ResetPasswordConfirmation : ChangePasswordFormDestination()
}
