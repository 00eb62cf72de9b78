/*
 * Builds a Toothpick module that binds layout interfaces to implementation classes, each provided
 * through a ScopedInstanceProvider over the scope given to the constructor. Several interfaces are
 * served by one implementation class: the two side-effect interfaces by
 * LayoutSideEffectRepository, the two cache interfaces by LayoutCacheRepository and the three
 * navigation interfaces by NavigationStore. EPG, layout repository and current-profile bindings
 * each have their own implementation. All bindings are registered once, in the constructor.
 */
package layout

import app.repository.LayoutRepository as AccountRepository
import app.account.CurrentProfileSource
import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import layoutcache.LayoutCacheSupplier
import app.epg.EpgPresenterFactory
import app.profile.NavigationStoreReader
import app.profile.NavigationStoreWriter
import sideeffect.LayoutSideEffectConsumer
import sideeffect.LayoutSideEffectContract
import com.obnomex.component.layout.data.cache.LayoutCacheRepository
import com.obnomex.component.layout.data.core.CurrentProfileDataSource
import com.obnomex.component.layout.data.core.EpgRepositoryImpl
import com.obnomex.component.layout.data.core.LayoutRepositoryImpl
import com.obnomex.component.layout.data.navigation.NavigationStore
import com.obnomex.component.layout.domain.navigation.NavigationStoreConsumer
import com.obnomex.component.layout.data.sideeffect.LayoutSideEffectRepository
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

class LayoutModule(scope: Scope) : Module() {
  init {
    // CanBeNamed wraps each binding, but none is given a name here, so every binding is resolved
    // by its interface type alone.
    CanBeNamed(bind(LayoutSideEffectContract::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, LayoutSideEffectRepository::class.java)
      )

    // Same implementation class as the contract binding above, so the side-effect contract and
    // consumer interfaces are both served by LayoutSideEffectRepository.
    CanBeNamed(bind(LayoutSideEffectConsumer::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, LayoutSideEffectRepository::class.java)
      )

    CanBeNamed(bind(LayoutCacheSupplier::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, LayoutCacheRepository::class.java)
      )

    CanBeNamed(bind(LayoutCacheConsumer::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, LayoutCacheRepository::class.java)
      )

    // The writer, reader and consumer navigation interfaces that follow are all served by
    // NavigationStore through separate providers over the same scope.
    CanBeNamed(bind(NavigationStoreWriter::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, NavigationStore::class.java)
      )

    CanBeNamed(bind(NavigationStoreReader::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, NavigationStore::class.java)
      )

    CanBeNamed(bind(NavigationStoreConsumer::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, NavigationStore::class.java)
      )

    // The factory interface is served by EpgRepositoryImpl.
    CanBeNamed(bind(EpgPresenterFactory::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, EpgRepositoryImpl::class.java)
      )

    // AccountRepository is an import alias for app.repository.LayoutRepository, so this binds
    // LayoutRepository to LayoutRepositoryImpl.
    CanBeNamed(bind(AccountRepository::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, LayoutRepositoryImpl::class.java)
      )

    CanBeNamed(bind(CurrentProfileSource::class.java))
      .toProviderInstance(
        ScopedInstanceProvider(scope, CurrentProfileDataSource::class.java)
      )
  }
}
