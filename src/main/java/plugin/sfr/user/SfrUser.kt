/*
 * Groups an SfrToken with a nullable authentication flag and personal and parental codes.
 */
package plugin.sfr.user

data class SfrUser(
    val token: SfrToken,
    val userAuthenticated: Boolean?,
    val userPersonalCode: String?,
    val userParentalCode: String?,
)
