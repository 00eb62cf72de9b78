package com.obnomex.feature.form.domain.model

import android.os.Parcelable

/**
 * An action that a form item triggers (navigation, submission, refresh, cancel...).
 */
interface FormAction : Parcelable
