/*
 * Supplies the screen's title, description and confirm label, reading each string resource once
 * when the instance is constructed.
 */
package com.obnomex.feature.norremex.presentation

import android.content.Context
import javax.inject.Inject

class DefaultNorreMexResourceManager @Inject constructor(context: Context) : NorreMexResourceManager {

    override val title: String = context.getString(R.string.parental_filter_title)
    override val description: String = context.getString(R.string.parental_filter_description)
    override val confirmLabel: String = context.getString(R.string.parental_filter_confirm)
}
