/*
 * Supplies an AccountConfig implementation that the injector can build from an Android Context.
 */
package com.obnomex.feature.authentication.presentation.common.config

import android.content.Context
import app.account.AccountConfig
import javax.inject.Inject

class AccountConfigImpl @Inject constructor(
    context: Context,
) : AccountConfig
