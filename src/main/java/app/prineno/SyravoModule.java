/*
 * Toothpick module that binds the Syravo resource provider and ListProvider to their default
 * implementations.
 */
package app.prineno;

import app.collections2.ListProvider;
import syravo.SyravoResourceProvider;

import com.obnomex.feature.syravo.domain.DefaultSyravoOfferLinkCodesProvider;
import com.obnomex.feature.syravo.presentation.DefaultSyravoResourceProvider;

import toothpick.config.Module;

public final class SyravoModule extends Module {
    public SyravoModule() {
        bind(SyravoResourceProvider.class).to(DefaultSyravoResourceProvider.class);
        // singleton() makes the scope share one offer-link-codes provider; the resource provider
        // binding is not marked singleton.
        bind(ListProvider.class).to(DefaultSyravoOfferLinkCodesProvider.class).singleton();
    }
}
