/*
 * Implements EmailValidationResourcesProvider with no members of its own, keeping an injected
 * Android Context as its only state.
 */
package com.obnomex.feature.authentication.presentation.emailvalidation

import android.content.Context
import app.account.emailvalidation.EmailValidationResourcesProvider
import javax.inject.Inject

class EmailValidationResourcesProviderImpl @Inject constructor(
    private val context: Context
) : EmailValidationResourcesProvider
