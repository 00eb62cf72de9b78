package com.obnomex.component.authentication.domain

import android.content.Context
import config.Config
import javax.inject.Inject

/**
 * Holds the injected Config and Context, both resolved from the scope.
 */
class AuthenticationConfig @Inject constructor(
    val config: Config,
    val context: Context
)
