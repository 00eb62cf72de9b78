/*
 * Implements EmailValidationHelpResourcesProvider around the injected Android Context; the class
 * body adds no members.
 */
package com.obnomex.feature.authentication.data.emailvalidationhelp

import android.content.Context
import com.obnomex.feature.authentication.domain.emailvalidation.EmailValidationHelpResourcesProvider
import javax.inject.Inject

class EmailValidationHelpResourcesProviderImpl @Inject constructor(
    val context: Context
) : EmailValidationHelpResourcesProvider {
}
