/*
 * Supplies the delete account title and description as Android strings read through the injected
 * context.
 */
package com.obnomex.feature.accountmanagement.data.deleteaccount

import android.content.Context
import com.obnomex.feature.accountmanagement.R
import com.obnomex.component.config.domain.Config
import deleteaccount.DeleteAccountResourceProvider
import javax.inject.Inject

internal class DefaultDeleteAccountResourceProvider @Inject constructor(
    val context: Context,
    config: Config,
) : DeleteAccountResourceProvider {
    /**
     * Both getters call getString on every access instead of storing the text once.
     */
    override val title: String
        get() = context.getString(R.string.account_delete_account_title)

    override val description: String
        get() = context.getString(R.string.account_delete_account_description)
}
