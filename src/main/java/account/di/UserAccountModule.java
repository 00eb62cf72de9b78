/*
 * Toothpick module that binds the user account URL provider and repository interfaces to their
 * implementations for injection.
 */
package account.di;

import com.obnomex.component.account.domain.user.data.inject.UserAccountUrlProviderImpl;
import com.obnomex.component.account.domain.user.data.repository.UserAccountRepositoryImpl;

import toothpick.config.Module;

import user.UserAccountRepository;

/**
 * {@link Module} to declare user account internal providers.
 */

public final class UserAccountModule extends Module {
    public UserAccountModule() {
        // Singleton scope makes every injection share one URL provider; the repository binding
        // below has no scope, so each injection can get a new instance.
        bind(UserAccountUrlProvider.class).to(UserAccountUrlProviderImpl.class).singleton();
        bind(UserAccountRepository.class).to(UserAccountRepositoryImpl.class);
    }
}
