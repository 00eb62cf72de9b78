/*
 * Holds an optional user token with its status, status message and userTokenExpirationDateMs
 * value.
 */
package plugin.sfr.user

import com.obnomex.plugin.sfr.data.model.SfrTokenStatus

data class SfrToken(
    val userToken: String?,
    val userTokenStatus: SfrTokenStatus?,
    val userTokenStatusMessage: String?,
    val userTokenExpirationDateMs: Long?,
)
