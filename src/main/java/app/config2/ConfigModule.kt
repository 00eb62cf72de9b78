/*
 * Registers the Toothpick bindings for the config component against the scope passed in.
 * ConfigStateStore and ConfigImpl are bound as singletons. The interfaces they serve are not bound
 * to them directly: the state consumer, the state supplier, Config2 and the load-request notifier
 * each get a ScopedInstanceProvider built from that scope and the concrete class. The loader is a
 * singleton ConfigLoaderImpl.
 */
package app.config2

import app.common.marker.AppLaunchLocalDataSource
import app.common.marker.AppLaunchRemoteDataSource
import com.obnomex.component.config.domain.Config as Config2
import app.config3.ConfigLoadRequestNotifier
import app.config5.ConfigStateConsumer
import app.config5.ConfigStateSupplier
import com.obnomex.component.config.data.applaunch.AppLaunchLocalDataSourceImpl
import com.obnomex.component.config.data.applaunch.AppLaunchRemoteDataSourceImpl
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.loader.ConfigLoaderImpl
import com.obnomex.component.config.domain.state.ConfigStateStore
import com.obnomex.component.config.domain.customizer.CustomizerDataSource
import app.config.loader.ConfigLoader
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ConfigModule(scope: Scope) : Module() {

    init {
        bind<ConfigStateStore>().singleton()
        bind<ConfigStateConsumer>().toProviderInstance(ScopedInstanceProvider(scope, ConfigStateStore::class.java))
        bind<ConfigStateSupplier>().toProviderInstance(ScopedInstanceProvider(scope, ConfigStateStore::class.java))

        bind<ConfigLoader>().to<ConfigLoaderImpl>().singleton()

        bind<ConfigImpl>().singleton()
        bind<Config2>().toProviderInstance(ScopedInstanceProvider(scope, ConfigImpl::class.java))
        bind<ConfigLoadRequestNotifier>().toProviderInstance(ScopedInstanceProvider(scope, ConfigImpl::class.java))

        // These data source bindings have no singleton(), so Toothpick builds a new instance for
        // each injection.
        bind<AppLaunchLocalDataSource>().to<AppLaunchLocalDataSourceImpl>()
        bind<AppLaunchRemoteDataSource>().to<AppLaunchRemoteDataSourceImpl>()

        bind<CustomizerDataSource>().to<CustomizerRemoteDataSource>()
    }
}
