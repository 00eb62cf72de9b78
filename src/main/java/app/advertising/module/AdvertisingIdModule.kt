/*
 * Registers Toothpick bindings for the advertising-ID types. The source interface resolves to the
 * Google-backed source, and the store is bound to itself, each as a singleton.
 */
package app.advertising.module

import com.obnomex.plugin.advertisingid.domain.AdvertisingIdStore
import com.obnomex.plugin.advertisingid.google.data.GoogleAdvertisingIdSource
import advertisingid.AdvertisingIdConsumer
import advertisingid.AdvertisingIdSource
import advertisingid.AdvertisingIdSupplier
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import toothpick.Scope
import toothpick.config.Module

class AdvertisingIdModule(scope: Scope) : Module() {
    init {
        bind(AdvertisingIdSource::class.java).to(GoogleAdvertisingIdSource::class.java).singleton()
        bind(AdvertisingIdStore::class.java).singleton()

        // Supplier and consumer each get their own provider, built from this module's scope and
        // the store class. providesSingleton keeps whatever each provider returns the first time.
        bind(AdvertisingIdSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, AdvertisingIdStore::class.java)).providesSingleton()
        bind(AdvertisingIdConsumer::class.java).toProviderInstance(ScopedInstanceProvider(scope, AdvertisingIdStore::class.java)).providesSingleton()
    }
}
