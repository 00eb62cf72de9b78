package com.obnomex.feature.authentication.presentation.tv.termsofservice

import android.content.Context
import javax.inject.Inject

/**
 * Holds the injected Context; each injection builds a new instance, not a singleton. The context
 * is public: the merged holder (ActionDispatcher kind 10) reads it for the partner login error.
 */
class TermsOfServiceResourceProvider @Inject constructor(
    val context: Context
)
