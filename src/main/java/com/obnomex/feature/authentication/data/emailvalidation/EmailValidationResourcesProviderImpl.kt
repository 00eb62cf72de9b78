/*
 * Exposes an Android Context to email-validation code through EmailValidationResourcesProvider;
 * the class adds no members.
 */
package com.obnomex.feature.authentication.data.emailvalidation

import android.content.Context
import app.account.emailvalidation.EmailValidationResourcesProvider
import javax.inject.Inject

class EmailValidationResourcesProviderImpl @Inject constructor(val context: Context) : EmailValidationResourcesProvider {

}
