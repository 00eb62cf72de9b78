/*
 * Supplies the users base URL by reading the "usersBaseUrl" string from the injected Config on
 * every provide() call.
 */
package com.obnomex.component.account.domain.user.data.inject

import com.obnomex.component.config.domain.Config
import account.di.UserAccountUrlProvider

import javax.inject.Inject

class UserAccountUrlProviderImpl @Inject constructor(private val config: Config) : UserAccountUrlProvider {
    override fun provide(): String = config.getString("usersBaseUrl")
}
