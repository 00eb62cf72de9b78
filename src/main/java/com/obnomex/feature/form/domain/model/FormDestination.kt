package com.obnomex.feature.form.domain.model

import android.os.Parcelable

/**
 * A screen that a form can navigate to.
 */
sealed interface FormDestination : Parcelable
