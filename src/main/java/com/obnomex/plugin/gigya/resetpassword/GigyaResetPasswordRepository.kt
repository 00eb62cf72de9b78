package com.obnomex.plugin.gigya.resetpassword

import com.obnomex.component.account.domain.resetpassword.ResetPasswordRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import javax.inject.Inject

/**
 * Holds the GigyaManager injected through its constructor; the class body declares no members.
 */
class GigyaResetPasswordRepository @Inject constructor(val gigyaManager: GigyaManager) : ResetPasswordRepository {
}
