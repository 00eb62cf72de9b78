/*
 * Turns a count into a localized period phrase for days, weeks, years or months, each read from
 * its own Android plural resource.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import app.premium2.StringResourceLookup
import javax.inject.Inject

class AndroidPackInformationTrialPeriodResourceProvider @Inject constructor(
    private val context: Context
) : StringResourceLookup {

    /**
     * The count goes in twice, once to pick the locale's plural form and once as the format
     * argument, so formatDays(3) yields the entry for 3 filled with 3.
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
