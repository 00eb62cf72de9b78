package com.obnomex.feature.accountmanagement.data.changeemail

import accountanalytics.AccountTaggingPlan
import changeemail.ChangeEmailResourceProvider
import changeemail.ChangeEmailVerificationFormFactory
import formdata.AccountResourceProvider
import formdata.FormStorageInfo
import javax.inject.Inject

/**
 * Has no body, so every ChangeEmailVerificationFormFactory member it exposes comes from interface
 * defaults.
 */
internal class DefaultChangeEmailVerificationFormFactory @Inject constructor(
    private val accountResourceProvider: AccountResourceProvider,
    private val storageInfo: FormStorageInfo,
    private val changeEmailResourceProvider: ChangeEmailResourceProvider,
    private val taggingPlan: AccountTaggingPlan,
) : ChangeEmailVerificationFormFactory
