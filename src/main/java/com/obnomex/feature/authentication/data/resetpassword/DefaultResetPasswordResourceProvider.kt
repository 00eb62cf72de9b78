package com.obnomex.feature.authentication.data.resetpassword

import android.content.Context

import javax.inject.Inject

/**
 * Declares no members beyond the held Context.
 */
class DefaultResetPasswordResourceProvider @Inject constructor(private val context: Context) : ResetPasswordResourceProvider
