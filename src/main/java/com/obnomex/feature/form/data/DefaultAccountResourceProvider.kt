package com.obnomex.feature.form.data

import com.obnomex.feature.form.data.AccountResourceProvider
import android.content.Context
import javax.inject.Inject

/**
 * Default implementation of [AccountResourceProvider].
 */
class DefaultAccountResourceProvider @Inject constructor(
    val context: Context,
) : AccountResourceProvider
