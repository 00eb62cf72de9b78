package com.obnomex.feature.form.domain.model

import android.os.Parcelable

/**
 * An item of a form: a field, a button or a group of items. Items are Parcelable so that a form
 * can be kept in saved state.
 */
interface FormItem : Parcelable
