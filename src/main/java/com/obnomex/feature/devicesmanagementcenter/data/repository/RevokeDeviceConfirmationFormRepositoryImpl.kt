package com.obnomex.feature.devicesmanagementcenter.data.repository

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.obnomex.feature.devicesmanagementcenter.domain.model.RevokeDeviceConfirmation
import factory.RevokeDeviceConfirmationFormFactory
import javax.inject.Inject
import app.binding.ServiceBinding
import form.FormRepository
import io.reactivex.rxjava3.core.Single

public class RevokeDeviceConfirmationFormRepositoryImpl
    @Inject
    constructor(
        private val formFactory: RevokeDeviceConfirmationFormFactory,
    ) : ServiceBinding, FormRepository {

        // local must be a Bundle holding a RevokeDeviceConfirmation under ARGS_PARAMS. If local is
        // null, not a Bundle, or missing that entry, this returns a failed Single with
        // IllegalArgumentException instead of throwing.
        override fun map(local: Any?): Single<*> {
            val params = (local as? Bundle)?.let {
                BundleCompat.getParcelable(it, ARGS_PARAMS, RevokeDeviceConfirmation::class.java)
            } ?: return Single.error<Any>(IllegalArgumentException("revoke params are mandatory"))
            return Single.fromCallable {
                formFactory.createForm(
                    deviceId = params.deviceId,
                    deviceName = params.deviceName,
                    originScreen = params.originScreen,
                    originalTarget = params.originalTarget,
                )
            }
        }

        /** The form screen's form: the same confirmation. */
        override fun getForm(param: Any?): Single<*> = map(param)

        public companion object {
            /**
             * Callers must put the parcelable under this exact key.
             */
            private const val ARGS_PARAMS = "ARGS_PARAMS"
        }
    }
