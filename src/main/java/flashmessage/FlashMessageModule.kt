package flashmessage

import com.obnomex.component.flashmessage.FlashMessageConsumer
import com.obnomex.component.flashmessage.FlashMessageStore
import com.obnomex.component.flashmessage.FlashMessageSupplier
import com.obnomex.utils.toothpick.ScopedInstanceProvider
import toothpick.Scope
import toothpick.config.Module

/**
 * Serves both sides of the flash message store from the one FlashMessageStore singleton of [scope],
 * so that what one side publishes the other receives.
 */
class FlashMessageModule(scope: Scope) : Module() {
    init {
        bind(FlashMessageSupplier::class.java).toProviderInstance(ScopedInstanceProvider(scope, FlashMessageStore::class.java))
        bind(FlashMessageConsumer::class.java).toProviderInstance(ScopedInstanceProvider(scope, FlashMessageStore::class.java))
    }
}
