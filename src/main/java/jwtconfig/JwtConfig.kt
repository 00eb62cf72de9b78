package jwtconfig

/**
 * Settings of the JWT component: the base URL of the token server, read once from the config.
 */
data class JwtConfig(
    val baseUrl: String,
    val isDebug: Boolean,
)
