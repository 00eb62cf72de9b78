package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.Parcelize

/**
 * Specific sealed class that represents the possible next form from the change email form.
 */
sealed class ChangeEmailFormDestination : FormDestination {
    /**
     * Next form destination to verify the new email.
     */
    @Parcelize
    object VerifyEmail : ChangeEmailFormDestination()
}
