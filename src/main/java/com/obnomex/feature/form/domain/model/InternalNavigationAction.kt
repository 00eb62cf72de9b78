package com.obnomex.feature.form.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Action type used to navigate in the form feature.
 */
sealed class InternalNavigationAction : Parcelable, FormAction {
    /**
     * Navigate to the next step of the form.
     */
    @Parcelize
    object NextStep : InternalNavigationAction()

    /**
     * Navigate to the previous step of the form.
     */
    @Parcelize
    object PreviousStep : InternalNavigationAction()
}
