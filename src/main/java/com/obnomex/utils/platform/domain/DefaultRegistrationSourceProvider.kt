/*
 * Supplies the registration source by reading the platform_code string resource once, when the
 * provider is constructed.
 */
package com.obnomex.utils.platform.domain

import android.content.Context

import com.obnomex.utils.platform.R

import javax.inject.Inject

import app.platform.RegistrationSourceProvider

class DefaultRegistrationSourceProvider @Inject constructor(context: Context) :
    RegistrationSourceProvider {
    override val registrationSource = context.getString(R.string.platform_code)
}
