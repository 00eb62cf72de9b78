/*
 * Turns a count into a period phrase for days, weeks, years or months through plural resources. It
 * uses the same four entries as AndroidPackInformationTrialPeriodResourceProvider but is exposed
 * as StringResourceSource.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import app.premium2.StringResourceSource
import javax.inject.Inject

class DefaultFreeTrialPeriodResourceProvider @Inject constructor(
    private val context: Context
) : StringResourceSource {

    /**
     * The count both picks the plural form and fills it, so formatWeeks(2) gives the subtitle
     * entry's form for 2, formatted with 2.
     */
    override fun formatDays(quantity: Int): String = context.resources.getQuantityString(
        R.plurals.premium_pack_information_trial_period_title,
        quantity,
        quantity
    )

    override fun formatWeeks(quantity: Int): String = context.resources.getQuantityString(
        R.plurals.premium_pack_information_trial_period_subtitle,
        quantity,
        quantity
    )

    override fun formatYears(quantity: Int): String = context.resources.getQuantityString(
        R.plurals.premium_pack_information_trial_period_label,
        quantity,
        quantity
    )

    override fun formatMonths(quantity: Int): String = context.resources.getQuantityString(
        R.plurals.premium_pack_information_trial_period_hint,
        quantity,
        quantity
    )
}
