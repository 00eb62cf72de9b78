package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.Parcelize

/**
 * Specific sealed class that represents the possible next form from the account information home.
 */
sealed class AccountInformationFormDestination : FormDestination {
    /**
     * Next form destination to delete the user account.
     */
    @Parcelize
    object DeleteAccount : AccountInformationFormDestination()
}
