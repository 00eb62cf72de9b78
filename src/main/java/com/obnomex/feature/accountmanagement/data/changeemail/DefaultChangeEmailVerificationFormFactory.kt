package com.obnomex.feature.accountmanagement.data.changeemail

import analytics.account.AccountTracker
import changeemail.ChangeEmailResourceProvider
import changeemail.ChangeEmailVerificationFormFactory
import com.obnomex.feature.form.data.AccountResourceProvider
import formdata.FormStorageInfo
import javax.inject.Inject

/**
 * Has no body, so every ChangeEmailVerificationFormFactory member it exposes comes from interface
 * defaults.
 */
class DefaultChangeEmailVerificationFormFactory @Inject constructor(
    private val accountResourceProvider: AccountResourceProvider,
    private val storageInfo: FormStorageInfo,
    val changeEmailResourceProvider: ChangeEmailResourceProvider,
    private val taggingPlan: AccountTracker,
) : ChangeEmailVerificationFormFactory
