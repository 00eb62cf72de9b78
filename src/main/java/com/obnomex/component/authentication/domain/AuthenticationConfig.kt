/*
 * Holds the injected Config and Android Context as public properties.
 */
package com.obnomex.component.authentication.domain

import android.content.Context
import com.obnomex.component.config.domain.Config
import javax.inject.Inject

class AuthenticationConfig @Inject constructor(
    val config: Config,
    val context: Context
)
