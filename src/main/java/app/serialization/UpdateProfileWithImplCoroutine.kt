/*
 * Adds a suspend extension on the profile repository that passes the value and profile
 * implementation to its manager's updateAccount.
 */
package app.serialization

import com.obnomex.plugin.gigya.profile.GigyaUpdateProfileRepository
import com.obnomex.plugin.gigya.profile.ProfileImpl

suspend fun GigyaUpdateProfileRepository.updateProfileWithImplCoroutine(value: String, impl:
ProfileImpl) = gigyaManager.updateAccount(value, impl)
