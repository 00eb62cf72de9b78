/*
 * Implements SocialLoginRepository with a class that holds three injected collaborators, a
 * GigyaManager, a GigyaAccountProfileFactory and a RegistrationSourceProvider, and has no members
 * of its own.
 */
package com.obnomex.plugin.gigya.login

import accountlogin.SocialLoginRepository
import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.platform.RegistrationSourceProvider
import javax.inject.Inject

class GigyaSocialLoginRepository @Inject constructor(
    val gigyaManager: GigyaManager,
    val profileFactory: GigyaAccountProfileFactory,
    val registrationSourceProvider: RegistrationSourceProvider,
) : SocialLoginRepository
