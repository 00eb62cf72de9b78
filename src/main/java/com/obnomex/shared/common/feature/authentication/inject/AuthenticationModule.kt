/*
 * Registers how Toothpick supplies AuthenticationTokenConfig. A nested provider reads a string
 * resource through the injected Context, UTF-8 encodes it with okio, and wraps the resulting
 * bytes.
 */
package com.obnomex.shared.common.feature.authentication.inject

import okio.ByteString.Companion.encodeUtf8
import android.content.Context
import token.AuthenticationTokenConfig
import javax.inject.Inject
import javax.inject.Provider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class AuthenticationModule : Module() {
    init {
        // providesSingleton makes the scope keep the first config the provider returns, instead of
        // calling get on every injection.
        bind<AuthenticationTokenConfig>()
            .toProvider(AuthenticationTokenConfigProvider::class)
            .providesSingleton()
    }


    class AuthenticationTokenConfigProvider @Inject constructor(
        private val context: Context
    ) : Provider<AuthenticationTokenConfig> {
        override fun get(): AuthenticationTokenConfig {
            // The resource is named by its numeric id. If the id is missing, getString throws
            // Resources.NotFoundException.
            val authenticationToken = context.getString(2132018261).encodeUtf8()
            return AuthenticationTokenConfig(authenticationToken)
        }
    }
}
