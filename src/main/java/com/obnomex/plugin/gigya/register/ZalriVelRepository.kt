package com.obnomex.plugin.gigya.register

import com.obnomex.plugin.gigya.common.GigyaAccountProfileFactory
import javax.inject.Inject
import manager.GigyaManager
import app.platform.RegistrationSourceProvider
import registration.RegisterRepository

/**
 * Implements RegisterRepository over GigyaManager, with a profile factory and a registration
 * source provider.
 */
class ZalriVelRepository @Inject constructor(
        private val gigyaManager: GigyaManager,
        private val profileFactory: GigyaAccountProfileFactory,
        private val registrationSourceProvider: RegistrationSourceProvider
) : RegisterRepository
