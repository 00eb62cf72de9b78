package com.obnomex.component.jwt.interceptor

import okhttp3.internal.http.RealInterceptorChain
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.component.time.api.DefaultTimeRepository
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.obnomex.component.config.domain.Config
import kotlinx.coroutines.runBlocking
import retrofit2.Invocation
import javax.inject.Inject
import app.util3.JwtRequired
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import com.obnomex.component.time.api.TimeRepository
import auth.token.Jwt
import usecase.GetOrFetchJwtUseCase

/**
 * This interceptor is used to add headers to a request if it is authenticated with a jwt.
 */
@Instrumented
class JwtHeadersInterceptor @Inject constructor(
    private val config: Config,
    private val timeRepository: TimeRepository,
    val getOrFetchJwtUseCase: GetOrFetchJwtUseCase,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        val request = realChain.request()

        val invocation: Invocation? = request.tag(Invocation::class.java)
        // Any JwtRequired tag requires a JWT whatever the annotations say. Otherwise the
        // @JwtRequired annotation on the invoked method decides.
        val requiresJwt = request.tag(JwtRequired::class.java)?.let {
            true
        } ?: run {
            invocation?.method()?.isAnnotationPresent(JwtRequired::class.java) == true
        }

        // As this interceptor can only add a JWT header and thus requires that configuration is initialized
        // Do nothing in case the configuration is not available
        if (((config as ConfigImpl).configStateSupplier as ConfigStateStore).store.value?.configState == null) {
            return realChain.proceed(request)
        }

        if (!requiresJwt) {
            return realChain.proceed(request)
        }

        // Any exception from fetching the token or syncing time falls back to proceeding
        // with the untouched request; a failure to send is passed to the caller.
        return try {
            val requestBuilder = request.newBuilder()
            runBlocking {
                setAuthorizationHeader(requestBuilder, getOrFetchJwtUseCase(false))
            }

            realChain.proceed(OkHttp3Instrumentation.build(requestBuilder)).also {
                // On a 498 response, the code closes it, syncs server time, fetches the token
                // again with the flag set to true, and retries once. The retry's response is
                // returned whatever its code.
                if (it.code == 498) {
                    it.close()
                    syncServerTime()
                    runBlocking {
                        setAuthorizationHeader(requestBuilder, getOrFetchJwtUseCase(true))
                    }
                    // This is a non-local return from the inline also block, so the retried
                    // response replaces the 498 one.
                    return realChain.proceed(OkHttp3Instrumentation.build(requestBuilder))
                }
            }
        } catch (e: IOException) {
            throw e
        } catch (e: Exception) {
            realChain.proceed(request)
        }
    }

    fun setAuthorizationHeader(
        builder: Request.Builder,
        jwt: Jwt?,
    ) {
        // A null token removes any Authorization header copied from the original request, so that
        // header is not sent.
        jwt?.let {
            builder.header("Authorization", "Bearer ${it.rawString}")
        } ?: run {
            builder.removeHeader("Authorization")
        }
    }

    // Blocks until the server time offset is loaded, unless it is already known; errors are ignored
    private fun syncServerTime() {
        // Any other TimeRepository implementation throws ClassCastException here, which the
        // caller's catch turns into sending the original request.
        val defaultTimeRepository = timeRepository as DefaultTimeRepository
        if (defaultTimeRepository.offset != null) {
            return
        }
        defaultTimeRepository.loadOffset()
            .subscribeOn(Schedulers.io())
            .toSingleDefault(true)
            .onErrorReturnItem(false)
            .blockingGet()
    }

    companion object
}
