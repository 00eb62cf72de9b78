/*
 * Provides an injectable user state holder that also implements the user session state interface.
 */
package com.obnomex.feature.pairing.domain.tv.store

import javax.inject.Inject
import app.user.state.UserSessionState
import app.user.state.UserStateHolder

class PairedUserStore @Inject constructor() : UserStateHolder(), UserSessionState
