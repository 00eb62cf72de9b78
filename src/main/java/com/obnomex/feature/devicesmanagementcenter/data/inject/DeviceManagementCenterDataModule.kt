package com.obnomex.feature.devicesmanagementcenter.data.inject

import Qs.e_2
import Wv.W_2
import Wv.o_2
import Y.x_2
import Zv.a_2
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.devicesmanagementcenter.data.api.DevicesApi
import com.obnomex.feature.devicesmanagementcenter.data.factory.DefaultRevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.data.repository.DevicesRepositoryImpl
import com.obnomex.feature.devicesmanagementcenter.data.repository.RevokeDeviceConfirmationFormRepositoryImpl
import config.Config
import factory.RevokeDeviceConfirmationFormFactory
import app.form.devices.RevokeDeviceConfirmationResourceProvider
import javax.inject.Inject
import javax.inject.Provider
import app.helpers.resolveWithScheduler
import okhttp3.OkHttpClient
import repository.DevicesRepository
import app.binding.ServiceBinding
import toothpick.config.Module

/**
 * Toothpick module. Its init block registers the bindings, so they exist as soon as the module is
 * created.
 */
public class DeviceManagementCenterDataModule : Module() {

    init {
        // In any scope that installs this module, a ServiceBinding lookup returns this revoke-form
        // repository.
        bind(ServiceBinding::class.java)
            .to(RevokeDeviceConfirmationFormRepositoryImpl::class.java)
        bind(DevicesApi::class.java).toProvider(DevicesApiProvider::class.java)

        bind(DevicesRepository::class.java).to(DevicesRepositoryImpl::class.java)

        bind(RevokeDeviceConfirmationFormFactory::class.java).to(RevokeDeviceConfirmationFormFactoryImpl::class.java)
        bind(RevokeDeviceConfirmationResourceProvider::class.java).to(DefaultRevokeDeviceConfirmationResourceProvider::class.java)
    }

    public class DevicesApiProvider
        @Inject
        constructor(
            private val okHttpClient: OkHttpClient,
            private val config: Config,
        ) : Provider<DevicesApi> {

            override fun get(): DevicesApi {
                // Config must be bound to ConfigImpl. With any other implementation this cast
                // throws ClassCastException.
                val baseUrl = ConfigImpl.getRequiredValue((config as ConfigImpl).values, "devicesBaseUrl")
                // The API gets only the first factory in this array. Extra entries added here
                // would never reach the builder.
                val converterFactories = arrayOf<o_2>(a_2.c())
                val builder = W_2()
                builder.b(x_2.Y(baseUrl))
                // Reuses the injected OkHttpClient, so calls to the devices API share its
                // settings.
                builder.a = okHttpClient
                builder.a(converterFactories.first())
                return resolveWithScheduler(e_2.b_4, builder, DevicesApi::class.java)
            }
        }
}
