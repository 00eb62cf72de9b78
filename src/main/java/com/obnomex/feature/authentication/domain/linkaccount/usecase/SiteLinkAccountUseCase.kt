/*
 * Holds the LinkAccountRepository that its injected constructor receives; it declares no methods.
 */
package com.obnomex.feature.authentication.domain.linkaccount.usecase

import javax.inject.Inject
import app.account4.LinkAccountRepository

class SiteLinkAccountUseCase @Inject constructor(val repository: LinkAccountRepository)
