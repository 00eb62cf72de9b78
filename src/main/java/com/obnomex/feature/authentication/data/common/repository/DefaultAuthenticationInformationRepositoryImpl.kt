/*
 * Implements AuthenticationInformationRepository over an injected LoginDataStore, which it keeps
 * as a private constructor field.
 */
package com.obnomex.feature.authentication.data.common.repository

import authinfo.AuthenticationInformationRepository
import com.obnomex.feature.authentication.data.login.LoginDataStore
import javax.inject.Inject

class DefaultAuthenticationInformationRepositoryImpl @Inject constructor(
    private val loginDataStore: LoginDataStore
) : AuthenticationInformationRepository
