package com.obnomex.feature.devicesmanagementcenter.data.repository

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import bundle.Bundles
import com.obnomex.feature.devicesmanagementcenter.domain.model.RevokeDeviceConfirmation
import factory.RevokeDeviceConfirmationFormFactory
import form.FormRepository
import javax.inject.Inject

class RevokeDeviceConfirmationFormRepository @Inject constructor(
    private val formFactory: RevokeDeviceConfirmationFormFactory,
) : FormRepository {

    /**
     * When params are not a Bundle carrying a RevokeDeviceConfirmation under ARGS_PARAMS, an
     * IllegalArgumentException is returned through Single.error instead of being thrown.
     */
    override fun getForm(params: Any?): Single<*> {
        val revokeParams = (params as? Bundle)
            ?.let { Bundles.getParcelableCompat(it, ARGS_PARAMS, RevokeDeviceConfirmation::class.java) }
            ?: return Single.error<Any>(IllegalArgumentException("revoke params are mandatory"))

        // The form is built lazily, when the result is subscribed to.
        return Single.fromCallable {
            formFactory.createForm(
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
