package app.modules

import com.obnomex.shared.common.component.navigation.LogoutAwareNavigationContextStore
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import app.navigation2.NavigationContextProvider
import app.navigation2.StringPairMatcher
import app.source.SourcedItem
import com.obnomex.component.profile.ProfileStoreSupplier
import toothpick.Scope
import toothpick.config.Module

class LogoutNavigationModule(scope: Scope) : Module() {
    init {
        // The store must stay a singleton. All four interfaces below are routed to it without
        // caching of their own, so dropping the singleton would split their shared state.
        bind(LogoutAwareNavigationContextStore::class.java).singleton()
        bind(NavigationContextProvider::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LogoutAwareNavigationContextStore::class.java))
        bind(StringPairMatcher::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LogoutAwareNavigationContextStore::class.java))
        bind(SourcedItem::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LogoutAwareNavigationContextStore::class.java))
        bind(ProfileStoreSupplier::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LogoutAwareNavigationContextStore::class.java))
    }
}
