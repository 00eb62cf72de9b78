/*
 * Adds a suspend extension on the profile repository that forwards the value to its manager's
 * resendVerificationCode.
 */
package app.serialization

import com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository

suspend fun GigyaUpdateProfileRepository.updateProfileCoroutine(value: String) = gigyaManager.resendVerificationCode(
        value)
