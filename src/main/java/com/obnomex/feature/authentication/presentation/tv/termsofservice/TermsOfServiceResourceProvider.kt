package com.obnomex.feature.authentication.presentation.tv.termsofservice

import android.content.Context
import javax.inject.Inject

/**
 * Holds the injected Context; each injection builds a new instance, not a singleton.
 */
class TermsOfServiceResourceProvider @Inject constructor(
    private val context: Context
)
