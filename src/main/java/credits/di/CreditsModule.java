/*
 * Toothpick module that binds CreditsResourceProvider to CreditsResourceProviderImpl with no
 * scope.
 */
package credits.di;

import com.obnomex.feature.credits.presentation.providers.CreditsResourceProviderImpl;

import resources.CreditsResourceProvider;

import toothpick.config.Module;

public final class CreditsModule extends Module {
    public CreditsModule() {
        bind(CreditsResourceProvider.class).to(CreditsResourceProviderImpl.class);
    }
}
