/*
 * Implements ConflictingLinkAccountRepository with a class that holds an injected GigyaManager and
 * Config and adds no members of its own.
 */
package com.obnomex.plugin.gigya.linkaccount

import com.obnomex.component.account.domain.linkaccount.ConflictingLinkAccountRepository
import com.obnomex.component.config.domain.Config
import com.obnomex.plugin.gigya.manager.GigyaManager
import javax.inject.Inject

class GigyaConflictingLinkAccountRepository @Inject constructor(
    val gigyaManager: GigyaManager,
    val config: Config,
) : ConflictingLinkAccountRepository
