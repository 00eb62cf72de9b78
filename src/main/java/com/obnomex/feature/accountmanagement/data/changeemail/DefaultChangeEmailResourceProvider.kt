/*
 * Supplies change e-mail texts from string resources. Its public context is also used directly by
 * the form factories.
 */
package com.obnomex.feature.accountmanagement.data.changeemail

import android.content.Context
import changeemail.ChangeEmailResourceProvider
import javax.inject.Inject

internal class DefaultChangeEmailResourceProvider @Inject constructor(
    val context: Context,
) : ChangeEmailResourceProvider {
    fun getTitle(): String = context.getString(R.string.page_money_label)
    /**
     * Fills the description's placeholders in order: the app_features_sueo string first, then the
     * address.
     */
    fun getFormattedMessage(email: String): String = String.format(
        context.getString(R.string.page_money_description),
        context.getString(R.string.app_features_sueo),
        email
    )
}
