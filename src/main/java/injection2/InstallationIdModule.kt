/*
 * Toothpick module that binds the installation id store as a singleton and resolves
 * InstallationIdSupplier through the scope by the store's class. It binds InstallationIdSource to
 * a provider that combines the chosen source classes, each looked up in the same scope.
 */
package injection2

import com.obnomex.plugin.installationid.domain.InstallationIdStore
import app.installation.InstallationIdSupplier
import com.obnomex.plugin.installationid.domain.InstallationIdSource
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import toothpick.Scope
import toothpick.config.Module

class InstallationIdModule(
    scope: Scope,
    sources: List<Class<out InstallationIdSource>>
) : Module() {

    init {
        // InstallationId
        bind(InstallationIdStore::class.java).singleton()
        // The supplier is looked up in the scope by the store's class, so it relies on the store
        // binding above.
        bind(InstallationIdSupplier::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, InstallationIdStore::class.java))
            .providesSingleton()

        // Chosen sources
        bind(InstallationIdSource::class.java)
            .toProviderInstance(ScopeInstanceProvider(scope, sources))
            .providesSingleton()
    }
}
