/*
 * Android implementation of RevokeDeviceConfirmationResourceProvider that holds an injected
 * Context.
 */
package com.obnomex.feature.devicesmanagementcenter.data.factory

import android.content.Context
import javax.inject.Inject
import app.form.devices.RevokeDeviceConfirmationResourceProvider

public class DefaultRevokeDeviceConfirmationResourceProvider @Inject constructor(
    val context: Context
) : RevokeDeviceConfirmationResourceProvider
