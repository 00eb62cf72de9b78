/*
 * Toothpick module that, once installed, resolves each request for RegisterLegalResourceProvider
 * to DefaultRegisterLegalResourceProvider.
 */
package app.account.navigation;

import auth.register.RegisterLegalResourceProvider;

import com.obnomex.feature.authentication.presentation.tv.register.DefaultRegisterLegalResourceProvider;

import toothpick.config.Module;

public final class RegisterLegalModule extends Module {
    public RegisterLegalModule() {
        bind(RegisterLegalResourceProvider.class).to(DefaultRegisterLegalResourceProvider.class);
    }
}
