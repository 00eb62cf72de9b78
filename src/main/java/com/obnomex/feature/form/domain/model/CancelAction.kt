package com.obnomex.feature.form.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Action type used to navigate out of the forms.
 * Use [CancelAction] if you just want to quit the form without any result.
 */
sealed class CancelAction : Parcelable, FormAction {
    /**
     * Action used when the current form has been canceled.
     */
    @Parcelize
    object Cancel : CancelAction()
}
