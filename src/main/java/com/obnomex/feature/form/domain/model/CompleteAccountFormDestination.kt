package com.obnomex.feature.form.domain.model

import kotlinx.parcelize.Parcelize

/**
 * Specific sealed class that represents the possible next form after completing an account.
 */
sealed class CompleteAccountFormDestination : FormDestination {
    /**
     * Next step to display after completing an account via a form.
     */
    @Parcelize
    object CompleteAccountNextStep : CompleteAccountFormDestination()
}
