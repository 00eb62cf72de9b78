/*
 * Gigya-backed email validation repository whose only state is the injected AccountSupplier.
 */
package com.obnomex.plugin.gigya.emailvalidation

import account.AccountSupplier
import emailvalidation.EmailValidationRepository
import javax.inject.Inject

class GigyaEmailValidationRepository @Inject constructor(val accountSupplier: AccountSupplier) : EmailValidationRepository
