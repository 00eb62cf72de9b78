/*
 * Registers the devices feature's Toothpick bindings. ServiceBinding, DevicesRepository, the
 * confirmation form factory and its resource provider each map to a concrete class. DevicesApi is
 * instead served by DevicesApiProvider, which turns the injected OkHttpClient and Config into a
 * Retrofit client. That client uses the configured devices base URL, Moshi for bodies and RxJava 3
 * calls.
 */
package com.obnomex.feature.devicesmanagementcenter.data.inject

import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Converter
import retrofit2.Retrofit
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.converter.moshi.MoshiConverterFactory
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.devicesmanagementcenter.data.api.DevicesApi
import com.obnomex.feature.devicesmanagementcenter.data.factory.DefaultRevokeDeviceConfirmationResourceProvider
import com.obnomex.feature.devicesmanagementcenter.data.factory.RevokeDeviceConfirmationFormFactoryImpl
import com.obnomex.feature.devicesmanagementcenter.data.repository.DevicesRepositoryImpl
import com.obnomex.feature.devicesmanagementcenter.data.repository.RevokeDeviceConfirmationFormRepositoryImpl
import com.obnomex.component.config.domain.Config
import factory.RevokeDeviceConfirmationFormFactory
import app.form.devices.RevokeDeviceConfirmationResourceProvider
import javax.inject.Inject
import javax.inject.Provider
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.OkHttpClient
import repository.DevicesRepository
import app.binding.ServiceBinding
import toothpick.config.Module

public class DeviceManagementCenterDataModule : Module() {

    init {
        bind(ServiceBinding::class.java)
            .to(RevokeDeviceConfirmationFormRepositoryImpl::class.java)
        // DevicesApi instances come from DevicesApiProvider.get, not from a constructor, because
        // building one needs the base URL read from Config.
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
                // The cast requires the bound Config to be a ConfigImpl, and any other
                // implementation throws ClassCastException here. The URL is read under the
                // devicesBaseUrl key of the app launch values.
                val baseUrl = ConfigImpl.getRequiredValue((config as ConfigImpl).getAppLaunchValues(), "devicesBaseUrl")
                val converterFactories = arrayOf<Converter.Factory>(MoshiConverterFactory.create())
                val builder = Retrofit.Builder()
                // toHttpUrl throws IllegalArgumentException when the configured string is not a
                // valid http or https URL.
                builder.baseUrl(baseUrl.toHttpUrl())
                builder.client(okHttpClient)
                builder.addConverterFactory(converterFactories.first())
                // createWithScheduler subscribes every call on Schedulers.io(), so callers need no
                // subscribeOn for the network work.
                return builder.addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(DevicesApi::class.java)
            }
        }
}
