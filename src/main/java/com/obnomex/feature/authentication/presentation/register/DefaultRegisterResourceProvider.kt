/*
 * Implements RegisterResourceProvider by exposing an injected Android Context, which register
 * screen code casts to in order to read strings.
 */
package com.obnomex.feature.authentication.presentation.register

import android.content.Context
import auth.register.RegisterResourceProvider
import javax.inject.Inject

class DefaultRegisterResourceProvider @Inject constructor(
    val context: Context
) : RegisterResourceProvider
