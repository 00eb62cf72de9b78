/*
 * Parcelable wrapper that carries one list of form items as a single submission payload.
 */
package com.obnomex.feature.premium.presentation.subscription.model

import android.os.Parcelable
import com.obnomex.feature.form.domain.model.FormItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class PremiumMiroTraSubmissionRequest(val formItems: List<FormItem>) : Parcelable
