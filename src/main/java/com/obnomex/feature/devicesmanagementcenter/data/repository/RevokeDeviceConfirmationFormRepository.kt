package com.obnomex.feature.devicesmanagementcenter.data.repository

import Jr.s_2
import android.os.Bundle
import bundle.Bundles
import factory.RevokeDeviceConfirmationFormFactory
import form.FormRepository
import javax.inject.Inject

class RevokeDeviceConfirmationFormRepository @Inject constructor(
    private val formFactory: RevokeDeviceConfirmationFormFactory,
) : FormRepository {

    /**
     * When params are not a Bundle carrying a RevokeDeviceConfirmation under ARGS_PARAMS, an
     * IllegalArgumentException is returned through s_2.b instead of being thrown.
     */
    override fun createForm(params: Any?): s_2 {
        val revokeParams = (params as? Bundle)
            ?.let { Bundles.getParcelableCompat(it, ARGS_PARAMS, RevokeDeviceConfirmation::class.java) }
            ?: return s_2.b(IllegalArgumentException("revoke params are mandatory"))

        // The form is built lazily, when the result is subscribed to.
        return Wr.s_2 {
            formFactory.revokeDevice(
                deviceId = revokeParams.deviceId,
                deviceName = revokeParams.deviceName,
                originScreen = revokeParams.originScreen,
                originalTarget = revokeParams.originalTarget,
            )
        }
    }

    private companion object {
        /**
         * Callers must store the params under this same key.
         */
        private const val ARGS_PARAMS = "ARGS_PARAMS"
    }
}
