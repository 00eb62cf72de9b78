/*
 * Supplies the three texts of the promo-code submission screen, title, subtitle and submit label,
 * each read from string resources through the context.
 */
package com.obnomex.feature.premium.presentation.mirotra

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.presentation.mirotra.MiroTraSubmissionResourceProvider
import javax.inject.Inject

class DefaultMiroTraSubmissionResourceProvider @Inject constructor(
    val context: Context,
    config: Config
) : MiroTraSubmissionResourceProvider {

    /**
     * A custom getter means each access reads the resource again instead of storing the string.
     */
    override val c_submit_your_promo_code_title: String
        get() = context.getString(R.string.c_submit_your_promo_code_title)

    override val c_submit_your_promo_code_subtitle: String
        get() = context.getString(R.string.c_submit_your_promo_code_subtitle)

    override val c_submit_your_promo_code_submit: String
        get() = context.getString(R.string.c_submit_your_promo_code_submit)
}
