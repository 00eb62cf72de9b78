/*
 * Declares an AuthenticationStrategy that the injector builds from a UserSessionState, which it
 * takes only as a constructor parameter.
 */
package com.obnomex.shared.common.feature.authentication.strategy.connected

import authentication.AuthenticationStrategy
import app.user.state.UserSessionState
import javax.inject.Inject

class ConnectedAuthenticationStrategyImpl
@Inject
constructor(
    userSupplier: UserSessionState
) : AuthenticationStrategy
