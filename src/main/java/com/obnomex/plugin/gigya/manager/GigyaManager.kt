/*
 * Each suspending member is one account step for callers to await, and stateFlow carries the
 * account state between calls. Most members return a GigyaResult. initRegistration returns a plain
 * String, refreshSession a nullable Account, isUserLoggedIn a Boolean, and logout nothing.
 */
package com.obnomex.plugin.gigya.manager

import account.Account
import account2.AccountState
import app.gigya3.GigyaResult
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import com.obnomex.plugin.gigya.profile.ProfileImpl
import kotlinx.coroutines.flow.StateFlow

/**
 * The Gigya account operations that the plugin repositories call: sign-in, registration,
 * verification, account update and session state.
 */
interface GigyaManager {
    /**
     * As a StateFlow it always holds a value, which new collectors receive at once.
     */
    val stateFlow: StateFlow<AccountState>

    suspend fun refreshSession(): Account?

    suspend fun isUserLoggedIn(): Boolean

    suspend fun getConflictingAccount(regToken: String): GigyaResult

    suspend fun initRegistration(): String

    suspend fun completeLogin(regToken: String, username: String, password: String): GigyaResult

    suspend fun loginWithSocial(socialProvider: SocialProvider, params: Map<String, String>): GigyaResult

    suspend fun login(username: String, password: String): GigyaResult

    suspend fun completeRegistration(
        username: String,
        password: String,
        registrationToken: String,
        profile: ProfileImpl,
    ): GigyaResult

    suspend fun resendVerificationCode(email: String): GigyaResult

    suspend fun sendVerificationEmail(field: String): GigyaResult

    suspend fun logout()

    suspend fun sendOtpCode(email: String): GigyaResult

    suspend fun verifyOtp(vToken: String, code: String): GigyaResult

    /**
     * The profile may be null.
     */
    suspend fun updateAccount(uid: String, profile: ProfileImpl?): GigyaResult
}
