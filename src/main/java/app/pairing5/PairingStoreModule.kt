/*
 * Toothpick module that wires the pairing stores. BoxStore and PairedUserListStore are each bound
 * as singletons. Their supplier and consumer interfaces are not bound to implementations of their
 * own; they resolve through a ScopedInstanceProvider built on the constructor's scope and the
 * matching store class. Two more bindings map the pairing-token resource provider and the
 * refresh-interval controller to their Android and default implementations.
 */
package app.pairing5

import com.obnomex.utils.toothpick.ScopedInstanceProvider
import com.obnomex.feature.pairing.domain.tv.controller.PairingTokenStatusRefreshIntervalsController
import com.obnomex.feature.pairing.domain.tv.provider.PairingTokenResourceProvider
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreConsumer
import com.obnomex.feature.pairing.domain.tv.store.BoxStoreSupplier
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreConsumer
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStoreSupplier
import com.obnomex.feature.pairing.domain.tv.controller.DefaultPairingTokenStatusRefreshIntervalsController
import com.obnomex.feature.pairing.domain.tv.store.BoxStore
import com.obnomex.feature.pairing.domain.tv.store.PairedUserListStore
import com.obnomex.feature.pairing.presentation.tv.provider.AndroidPairingTokenResourceProvider
import toothpick.Scope
import toothpick.config.Module

class PairingStoreModule(scope: Scope) : Module() {
    init {
        // singleton() binds BoxStore to itself, so Toothpick keeps one instance in the scope where
        // the module is installed.
        bind(BoxStore::class.java).singleton()
        // Supplier and consumer each get a separate provider object, but both are built on the
        // same scope and on the BoxStore class.
        bind(BoxStoreSupplier::class.java).toProviderInstance(
            ScopedInstanceProvider(scope, BoxStore::class.java)
        )
        bind(BoxStoreConsumer::class.java).toProviderInstance(
            ScopedInstanceProvider(scope, BoxStore::class.java)
        )

        // Same arrangement as BoxStore, applied to the paired user list.
        bind(PairedUserListStore::class.java).singleton()
        bind(PairedUserListStoreSupplier::class.java).toProviderInstance(
            ScopedInstanceProvider(scope, PairedUserListStore::class.java)
        )
        bind(PairedUserListStoreConsumer::class.java).toProviderInstance(
            ScopedInstanceProvider(scope, PairedUserListStore::class.java)
        )

        // Plain to() bindings without singleton(); nothing in this module makes these
        // implementations shared.
        bind(PairingTokenResourceProvider::class.java)
            .to(AndroidPairingTokenResourceProvider::class.java)

        bind(PairingTokenStatusRefreshIntervalsController::class.java).to(
            DefaultPairingTokenStatusRefreshIntervalsController::class.java
        )
    }
}
