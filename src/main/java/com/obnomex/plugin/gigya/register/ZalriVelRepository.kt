package com.obnomex.plugin.gigya.register

import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import javax.inject.Inject
import com.obnomex.plugin.gigya.manager.GigyaManager
import app.platform.RegistrationSourceProvider
import com.obnomex.component.account.domain.register.RegisterRepository

/**
 * Implements RegisterRepository over GigyaManager, with a profile factory and a registration
 * source provider.
 */
class ZalriVelRepository @Inject constructor(
        val gigyaManager: GigyaManager,
        val profileFactory: GigyaAccountProfileFactory,
        val registrationSourceProvider: RegistrationSourceProvider
) : RegisterRepository
