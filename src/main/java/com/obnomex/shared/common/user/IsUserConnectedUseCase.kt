/*
 * Declares an injectable class built from the user session state.
 */
package com.obnomex.shared.common.user

import app.user.state.UserSessionState
import javax.inject.Inject

class IsUserConnectedUseCase @Inject constructor(userSupplier: UserSessionState)
