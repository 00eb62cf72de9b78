package plugin.sfr.user

import com.obnomex.plugin.sfr.data.model.SfrTokenStatus

/**
 * Every field is nullable, so callers must handle a partially filled token.
 */
data class SfrToken(
    val token: String?,
    val status: SfrTokenStatus?,
    val statusMessage: String?,
    val expirationDateMs: Long?,
)
