/*
 * Reads which email-validation entry points are switched on from the emailValidationOn config
 * array. Each string is upper-cased and matched against EmailValidationEntryPoint codes; strings
 * that match no code are dropped, and a missing array gives an empty set. For example, if an
 * entry's code is ABC, the values abc and Abc both become that one entry.
 */
package com.obnomex.feature.authentication.data.emailvalidation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.config.domain.ConfigImpl
import app.common.jsonArrayToSet
import com.obnomex.component.config.domain.Config
import emailvalidation.EmailValidationEntryPointRepository
import javax.inject.Inject

class ConfigEmailValidationEntryPointRepository @Inject constructor(
    private val config: Config,
) : EmailValidationEntryPointRepository {

    override fun getEmailValidationEntryPoints(): Set<EmailValidationEntryPoint> = jsonArrayToSet((config as ConfigImpl).getJsonArray(ANDROID_EMAIL_VALIDATION_ON))
        ?.mapNotNull { value ->
            // Entry points are matched case-insensitively against their upper-case code
            val code = value.uppercase()
            EmailValidationEntryPoint.entries.firstOrNull { it.code == code }
        }
        ?.toSet()
        ?: emptyEntryPoints

    companion object {
        private const val ANDROID_EMAIL_VALIDATION_ON: String = "emailValidationOn"
        private val emptyEntryPoints = emptySet<EmailValidationEntryPoint>()
    }
}
