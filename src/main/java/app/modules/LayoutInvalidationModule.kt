/*
 * Exposes one LayoutInvalidationTime from the given scope under a reporter interface and a
 * supplier interface. Each binding resolves it through ScopedInstanceProvider and caches the
 * result with providesSingleton.
 */
package app.modules

import com.obnomex.component.layout.domain.refresh.LayoutInvalidationTime
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import app.time.LayoutInvalidationTimeReporter
import app.time.LayoutInvalidationTimeSupplier
import toothpick.Scope
import toothpick.config.Module

class LayoutInvalidationModule(scope: Scope) : Module() {
    init {
        // Both interfaces share one LayoutInvalidationTime only if that scope provides a single
        // instance of it.
        bind(LayoutInvalidationTimeReporter::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LayoutInvalidationTime::class.java))
            .providesSingleton()
        bind(LayoutInvalidationTimeSupplier::class.java)
            .toProviderInstance(ScopedInstanceProvider(scope, LayoutInvalidationTime::class.java))
            .providesSingleton()
    }
}
