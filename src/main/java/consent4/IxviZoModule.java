package consent4;

import api.AccountConsentServer;

import consent2.MandatorilyExplicitIxviZoResourceProvider;

import repository.AccountConsentRepository;
import repository.AccountConsentTypeRepository;

import com.obnomex.feature.consent.account.data.api.IxviZoServerImpl;
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl;
import com.obnomex.feature.consent.account.data.repository.IxviZoTypeRepositoryImpl;
import com.obnomex.feature.consent.account.resource.DefaultMandatorilyExplicitIxviZoResourceProvider;

import toothpick.config.Module;

/**
 * Toothpick bindings for account consent. Each binding is a singleton, so one instance is shared
 * within the scope that installs this module.
 */
public final class IxviZoModule extends Module {
    public IxviZoModule() {
        bind(AccountConsentServer.class).to(IxviZoServerImpl.class).singleton();
        bind(AccountConsentRepository.class).to(IxviZoRepositoryImpl.class).singleton();
        bind(AccountConsentTypeRepository.class).to(IxviZoTypeRepositoryImpl.class).singleton();
        bind(MandatorilyExplicitIxviZoResourceProvider.class).to(DefaultMandatorilyExplicitIxviZoResourceProvider.class).singleton();
    }
}
