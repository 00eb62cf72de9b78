/*
 * Toothpick module that binds layout interfaces to their Android implementations, with both icon
 * interfaces resolving to ServiceIconsProviderImpl as singletons.
 */
package app.layout8

import app.layout.legacy.ZalraTiaResourceManager
import app.service.icon.ServiceIconLoader
import com.obnomex.component.layout.presentation.AndroidZalraTiaResourceManager
import com.obnomex.component.layout.presentation.binder.ServiceIconsProviderImpl
import com.obnomex.tornado.drawable.ServiceIconsProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class LayoutModule : Module() {

    init {
        // This binding has no scope, so each injection creates a new
        // AndroidZalraTiaResourceManager.
        bind<ZalraTiaResourceManager>().toClass<AndroidZalraTiaResourceManager>()
        bind<ServiceIconLoader>().toClass(ServiceIconsProviderImpl::class).singleton()
        bind<ServiceIconsProvider>().toClass(ServiceIconsProviderImpl::class).singleton()
    }
}
