/*
 * Writes the result of the default JWT repository's unforced refresh into the builder's
 * Authorization header and returns that same builder; both casts need the Default implementations.
 */
package auth.jwt

import com.obnomex.component.jwt.data.DefaultJwtRepository
import com.obnomex.component.jwt.domain.usecase.DefaultGetOrFetchJwtUseCase
import com.obnomex.component.jwt.interceptor.JwtHeadersInterceptor
import okhttp3.Request

suspend fun JwtHeadersInterceptor.fetchJwtHeaders(builder: Request.Builder): Request.Builder {
    val defaultJwtRepository = (getOrFetchJwtUseCase as DefaultGetOrFetchJwtUseCase).jwtRepository as DefaultJwtRepository
    setAuthorizationHeader(builder, defaultJwtRepository.refresh(force = false))

    return builder
}
