package com.obnomex.plugin.gigya.resetpassword

import auth.ResetPasswordRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import javax.inject.Inject

/**
 * Holds the GigyaManager injected through its constructor; the class body declares no members.
 */
class GigyaResetPasswordRepository @Inject constructor(private val gigyaManager: GigyaManager) : ResetPasswordRepository {
}
