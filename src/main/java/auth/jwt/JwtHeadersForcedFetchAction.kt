/*
 * Calls refresh with force set to true before writing the Authorization header; the use case and
 * repository must again be the Default implementations, or the casts throw.
 */
package auth.jwt

import com.obnomex.component.jwt.data.DefaultJwtRepository
import com.obnomex.component.jwt.domain.usecase.DefaultGetOrFetchJwtUseCase
import com.obnomex.component.jwt.interceptor.JwtHeadersInterceptor
import okhttp3.Request

suspend fun JwtHeadersInterceptor.forcedFetchJwtHeaders(builder: Request.Builder): Request.Builder {
    val defaultJwtRepository = (getOrFetchJwtUseCase as DefaultGetOrFetchJwtUseCase).jwtRepository as DefaultJwtRepository
    setAuthorizationHeader(builder, defaultJwtRepository.refresh(force = true))

    return builder
}
