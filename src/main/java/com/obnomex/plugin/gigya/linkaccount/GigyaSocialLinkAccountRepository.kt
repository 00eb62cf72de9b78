/*
 * Implements SocialLinkAccountRepository with a class that holds only the injected GigyaManager
 * and adds no behaviour.
 */
package com.obnomex.plugin.gigya.linkaccount

import app.account4.SocialLinkAccountRepository
import com.obnomex.plugin.gigya.manager.GigyaManager
import javax.inject.Inject

class GigyaSocialLinkAccountRepository @Inject constructor(
    val gigyaManager: GigyaManager,
) : SocialLinkAccountRepository
