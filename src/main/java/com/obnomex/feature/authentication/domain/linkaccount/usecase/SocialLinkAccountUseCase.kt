/*
 * Holds the SocialLinkAccountRepository passed to its injected constructor; it declares no
 * methods.
 */
package com.obnomex.feature.authentication.domain.linkaccount.usecase

import javax.inject.Inject
import app.account4.SocialLinkAccountRepository

class SocialLinkAccountUseCase @Inject constructor(
    val repository: SocialLinkAccountRepository
)
