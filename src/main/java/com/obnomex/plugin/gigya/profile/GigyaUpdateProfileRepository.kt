/*
 * Declares an injectable ProfileUpdateRepository that takes a manager, an AccountSupplier, a
 * Config and an EmailValidationView through its constructor and shows no further members.
 */
package com.obnomex.plugin.gigya.profile

import account.AccountSupplier
import com.obnomex.component.config.domain.Config
import app.account.emailvalidation.EmailValidationView
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.form5.ProfileUpdateRepository
import javax.inject.Inject

class GigyaUpdateProfileRepository @Inject constructor(
    val gigyaManager: GigyaManager,
    val accountSupplier: AccountSupplier,
    val config: Config,
    val taggingPlan: EmailValidationView
) : ProfileUpdateRepository
