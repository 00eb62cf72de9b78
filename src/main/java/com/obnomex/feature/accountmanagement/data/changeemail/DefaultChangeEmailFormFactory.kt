package com.obnomex.feature.accountmanagement.data.changeemail

import changeemail.ChangeEmailFormFactory
import changeemail.ChangeEmailResourceProvider
import javax.inject.Inject

/**
 * Has no body, so every ChangeEmailFormFactory member it exposes comes from interface defaults.
 */
internal class DefaultChangeEmailFormFactory @Inject constructor(
    private val changeEmailResourceProvider: ChangeEmailResourceProvider,
) : ChangeEmailFormFactory
