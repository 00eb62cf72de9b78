package com.obnomex.plugin.gigya.changeemail

import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import javax.inject.Inject
import com.obnomex.plugin.gigya.manager.GigyaManager

/**
 * Wraps GigyaManager. The email field starts as null.
 */
class GigyaEmailVerificationRepository @Inject constructor(val gigyaManager: GigyaManager) :
    EmailVerificationRepository {

    private var email: String? = null
}
