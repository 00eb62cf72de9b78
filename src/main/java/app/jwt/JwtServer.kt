package app.jwt

import com.obnomex.component.jwt.data.model.JwtResult

/**
 * Fetches a new JWT from the JWT service.
 */
interface JwtServer {
    suspend fun fetchJwt(): JwtResult
}
