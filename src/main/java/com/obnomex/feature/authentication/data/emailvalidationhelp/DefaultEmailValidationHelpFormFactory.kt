/*
 * Holds the resources provider, form storage info and EmailValidationView that its Toothpick
 * factory injects, and exposes them as an EmailValidationHelpFormFactory; the class body is empty.
 */
package com.obnomex.feature.authentication.data.emailvalidationhelp

import com.obnomex.feature.authentication.domain.emailvalidation.EmailValidationHelpResourcesProvider
import app.account.emailvalidation.EmailValidationView
import formdata.FormStorageInfo
import javax.inject.Inject

class DefaultEmailValidationHelpFormFactory @Inject constructor(
    val resourcesProvider: EmailValidationHelpResourcesProvider,
    val storageInfo: FormStorageInfo,
    val taggingPlan: EmailValidationView
) : EmailValidationHelpFormFactory {

}
