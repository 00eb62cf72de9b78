package com.obnomex.plugin.gigya.changeemail

import emailverification.EmailVerificationRepository
import javax.inject.Inject
import manager.GigyaManager

/**
 * Wraps GigyaManager. The email field starts as null.
 */
class GigyaEmailVerificationRepository @Inject constructor(private val gigyaManager: GigyaManager) :
    EmailVerificationRepository {

    private var email: String? = null
}
