/*
 * Wraps a ComponentActivity as two function objects for view model lookup: one yields creation
 * extras, the other the activity's view model store.
 */
package com.obnomex.shared.tv.component.deeplink

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class StandaloneContentActivity {
    class CreationExtrasProvider(
        private val extrasProducer: (() -> CreationExtras)?,
        private val owner: ComponentActivity
    ) : () -> CreationExtras {
        /**
         * Only a null producer falls back to the activity's default extras; a given producer is
         * called on every invoke.
         */
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
    }

    class ViewModelStoreProvider(private val owner: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore = owner.viewModelStore
    }
}
