/*
 * Implements EmailLoginRepository with a class whose only state is the injected GigyaManager.
 */
package com.obnomex.plugin.gigya.login

import login.EmailLoginRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import javax.inject.Inject

class GigyaEmailLoginRepository @Inject constructor(
    val gigyaManager: GigyaManager,
) : EmailLoginRepository
