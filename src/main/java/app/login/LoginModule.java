/*
 * Toothpick module that makes requests for LoginResourceProvider receive an
 * AndroidLoginResourceProvider.
 */
package app.login;

import com.obnomex.feature.authentication.domain.login.LoginResourceProvider;

import com.obnomex.feature.authentication.presentation.login.AndroidLoginResourceProvider;

public final class LoginModule extends toothpick.config.Module {
    public LoginModule() {
        bind(LoginResourceProvider.class).to(AndroidLoginResourceProvider.class);
    }
}
