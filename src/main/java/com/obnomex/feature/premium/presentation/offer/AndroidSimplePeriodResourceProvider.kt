/*
 * Formats a count as a slash-prefixed period text for days, weeks, years or months. A count of
 * exactly 1 takes a dedicated string with no number. Any other count goes through a plural
 * resource that the count both selects and fills. The four methods share this shape and differ
 * only in their pair of resources.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import app.premium2.StringResourceLookup
import javax.inject.Inject

class AndroidSimplePeriodResourceProvider @Inject constructor(
    private val context: Context
) : StringResourceLookup {

    /**
     * For example, formatDays(1) returns "/" plus the title_one string, while formatDays(7)
     * returns "/" plus the title_other plural formatted with 7. Zero and negative counts also take
     * the plural branch.
     */
    override fun formatDays(quantity: Int): String = "/" + when (quantity) {
        1 -> context.getString(R.string.premium_pack_information_simple_period_title_one)
        else -> context.resources.getQuantityString(
            R.plurals.premium_pack_information_simple_period_title_other,
            quantity,
            quantity
        )
    }

    override fun formatWeeks(quantity: Int): String = "/" + when (quantity) {
        1 -> context.getString(R.string.premium_pack_information_simple_period_subtitle_one)
        else -> context.resources.getQuantityString(
            R.plurals.premium_pack_information_simple_period_subtitle_other,
            quantity,
            quantity
        )
    }

    override fun formatYears(quantity: Int): String = "/" + when (quantity) {
        1 -> context.getString(R.string.premium_pack_information_simple_period_label_one)
        else -> context.resources.getQuantityString(
            R.plurals.premium_pack_information_simple_period_label_other,
            quantity,
            quantity
        )
    }

    override fun formatMonths(quantity: Int): String =  "/" + when (quantity) {
        1 -> context.getString(R.string.premium_pack_information_simple_period_hint_one)
        else -> context.resources.getQuantityString(
            R.plurals.premium_pack_information_simple_period_hint_other,
            quantity,
            quantity
        )
    }
}
