package com.obnomex.feature.accountmanagement.data.changepassword

import changepassword.ChangePasswordFormFactory
import changepassword.ChangePasswordResourceProvider
import javax.inject.Inject

/**
 * The resource provider is supplied from the injection scope by
 * DefaultChangePasswordFormFactory__Factory.
 */
internal class DefaultChangePasswordFormFactory @Inject constructor(
    private val resourceProvider: ChangePasswordResourceProvider,
) : ChangePasswordFormFactory
