/*
 * Adds the device ID and an authentication token with its timestamp to the request being built.
 * The token is created from the outgoing request at call time. The strategy ignores callbacks.
 */
package com.obnomex.shared.common.feature.authentication.strategy

import com.obnomex.component.account.domain.pairing.AuthenticationTokenFactory
import com.obnomex.shared.common.feature.platform.DeviceIdProviderImpl
import headers.AdHeadersStrategy
import javax.inject.Inject
import okhttp3.Request
import app.platform.DeviceIdProvider
import tokens.TokenAction

class DeviceIdHeadersStrategy @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val authenticationTokenFactory: AuthenticationTokenFactory,
) : AdHeadersStrategy {

    override fun addHeaders(request: Request, builder: Request.Builder): Boolean {
        // Token and timestamp come from this single createToken result, so the two headers stay
        // paired.
        val authenticationToken = authenticationTokenFactory.createToken(request)
        val deviceId = (deviceIdProvider as DeviceIdProviderImpl).resolveDeviceId()

        builder.apply {
            addHeader("X-Auth-device-id", deviceId)
            addHeader("X-Auth-Token", authenticationToken.token)
            addHeader("X-Auth-Token-Timestamp", authenticationToken.timestamp)
        }

        // No failure path returns false here. An exception from the factory or provider propagates
        // to the caller.
        return true
    }

    override fun setCallback(callback: TokenAction) {
        // no op
    }
}
