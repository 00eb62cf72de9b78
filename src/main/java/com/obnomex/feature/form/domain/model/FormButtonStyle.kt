package com.obnomex.feature.form.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a form button is drawn: as the primary or a secondary button, or as a link.
 */
@Parcelize
enum class FormButtonStyle : Parcelable {
    PRIMARY,
    SECONDARY,
    LINK,
}
