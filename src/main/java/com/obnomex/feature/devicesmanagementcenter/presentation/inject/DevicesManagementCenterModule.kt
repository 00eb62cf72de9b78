/*
 * Registers the device-management bindings with Toothpick, mapping each interface to its default
 * implementation. DevicesApi is the exception: a provider builds it as a Retrofit service whose
 * base URL comes from configuration. The provider's OkHttpClient and Config come from the
 * injecting scope through its factory.
 */
package com.obnomex.feature.devicesmanagementcenter.presentation.inject

import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.devicesmanagementcenter.data.api.DevicesApi
import com.obnomex.feature.devicesmanagementcenter.data.factory.DefaultRevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.data.repository.DevicesRepositoryImpl
import com.obnomex.feature.devicesmanagementcenter.domain.usecase.DefaultSubmitRevokeDeviceFormUseCase
import com.obnomex.component.config.domain.Config
import factory.RevokeDeviceConfirmationFormFactory
import app.form.devices.RevokeDeviceConfirmationResourceProvider
import converter.DefaultConverterFactory
import javax.inject.Inject
import javax.inject.Provider
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import outline.Support
import repository.DevicesRepository
import retrofit2.Retrofit
import service.ServiceFactory
import toothpick.config.Module
import form.domain.usecase.SubmitRevokeDeviceFormUseCase

class DevicesManagementCenterModule : Module() {

    init {
        // Because DevicesApi is bound to a provider class, Toothpick obtains it by calling get()
        // on the provider instead of constructing an implementation.
        bind(DevicesApi::class.java).toProvider(DevicesApiProvider::class.java)
        bind(DevicesRepository::class.java).to(DevicesRepositoryImpl::class.java)

        bind(RevokeDeviceConfirmationFormFactory::class.java).to(RevokeDeviceConfirmationFormFactoryImpl::class.java)
        bind(RevokeDeviceConfirmationResourceProvider::class.java).to(DefaultRevokeDeviceConfirmationResourceProvider::class.java)
        bind(SubmitRevokeDeviceFormUseCase::class.java).to(DefaultSubmitRevokeDeviceFormUseCase::class.java)
    }

    /**
     * Precondition: the injected Config must be a ConfigImpl, because get() casts it, and any
     * other implementation makes get() throw ClassCastException.
     */
    class DevicesApiProvider @Inject constructor(private val okHttpClient: OkHttpClient, private val config: Config) :
        Provider<DevicesApi> {
        override fun get(): DevicesApi {
            // The "devicesBaseUrl" value must be an http or https URL, or toHttpUrl() throws
            // IllegalArgumentException; Retrofit also rejects a base URL whose path does not end
            // in a slash.
            val url = ConfigImpl.stringValue((config as ConfigImpl).values(), "devicesBaseUrl")

            // Each call to get() makes a new Retrofit builder, which shares only the injected
            // OkHttpClient.
            val builder = Retrofit.Builder()
                .baseUrl(url.toHttpUrl())
                .client(okHttpClient)
                .addConverterFactory(DefaultConverterFactory.create())
            // Creates the DevicesApi service from the configured builder
            return Support.createService(ServiceFactory.DEFAULT, builder, DevicesApi::class.java) as DevicesApi
        }
    }
}
