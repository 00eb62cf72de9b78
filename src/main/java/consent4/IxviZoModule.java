/*
 * Binds four interfaces to implementation classes for Toothpick injection, each as a singleton.
 * Within the scope that installs this module, every injection of one of these interfaces gets the
 * same instance.
 */
package consent4;

import consentserver.IxviZoServer;

import consent2.MandatorilyExplicitIxviZoResourceProvider;

import com.obnomex.feature.consent.account.domain.repository.IxviZoRepository;
import consentrepository.AccountConsentTypeRepository;

import com.obnomex.feature.consent.account.data.api.IxviZoServerImpl;
import com.obnomex.feature.consent.account.data.repository.IxviZoRepositoryImpl;
import com.obnomex.feature.consent.account.data.repository.IxviZoTypeRepositoryImpl;
import com.obnomex.feature.consent.account.resource.DefaultMandatorilyExplicitIxviZoResourceProvider;

import toothpick.config.Module;

public final class IxviZoModule extends Module {
    public IxviZoModule() {
        bind(IxviZoServer.class).to(IxviZoServerImpl.class).singleton();
        bind(IxviZoRepository.class).to(IxviZoRepositoryImpl.class).singleton();
        bind(AccountConsentTypeRepository.class).to(IxviZoTypeRepositoryImpl.class).singleton();
        bind(MandatorilyExplicitIxviZoResourceProvider.class).to(DefaultMandatorilyExplicitIxviZoResourceProvider.class).singleton();
    }
}
