/*
 * Toothpick module that binds three layout and paging interfaces to their default implementations
 * through the Kotlin bind/toClass syntax.
 */
package app.layout.inject

import app.coroutines.state.ItemsPagerFactory
import app.coroutines.state.LayoutBlocksPagerFactory
import app.layout5.GetBlockItemsUseCase

import com.obnomex.component.layout.domain.usecase.DefaultGetBlockItemsUseCase
import com.obnomex.component.layout.paging3.DefaultItemsPagerFactory
import com.obnomex.component.layout.paging3.DefaultLayoutBlocksPagerFactory

import toothpick.config.Module
import toothpick.ktp.binding.bind

class LayoutModule : Module() {
    init {
        // No scope marker is set, so each injection creates a fresh instance.
        bind<ItemsPagerFactory>().toClass<DefaultItemsPagerFactory>()
        bind<LayoutBlocksPagerFactory>().toClass<DefaultLayoutBlocksPagerFactory>()
        bind<GetBlockItemsUseCase>().toClass<DefaultGetBlockItemsUseCase>()
    }
}
