/*
 * Implements LinkAccountRepository with a class whose only state is the injected GigyaManager.
 */
package com.obnomex.plugin.gigya.linkaccount

import app.account4.LinkAccountRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import javax.inject.Inject

class GigyaLinkAccountRepository @Inject constructor(
    val gigyaManager: GigyaManager,
) : LinkAccountRepository
