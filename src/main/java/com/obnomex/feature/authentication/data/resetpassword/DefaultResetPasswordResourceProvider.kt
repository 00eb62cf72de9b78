/*
 * Exposes its injected Context, which the reset-password form factory reads strings through.
 */
package com.obnomex.feature.authentication.data.resetpassword

import android.content.Context

import javax.inject.Inject

class DefaultResetPasswordResourceProvider @Inject constructor(val context: Context) : ResetPasswordResourceProvider
