package com.obnomex.feature.form.data

import accountresource.AccountResourceProvider
import android.content.Context
import javax.inject.Inject

/**
 * Default implementation of [AccountResourceProvider].
 */
class DefaultAccountResourceProvider @Inject constructor(
    private val context: Context,
) : AccountResourceProvider
