/*
 * Toothpick module whose single binding makes FormEventSource resolve to the login form
 * repository.
 */
package app.authentication.di2;

import com.obnomex.feature.authentication.data.login.LoginFormRepositoryImpl;
import events.FormEventSource;
import toothpick.config.Module;

public final class LoginModule extends Module {
  public LoginModule() {
    bind(FormEventSource.class).to(LoginFormRepositoryImpl.class);
  }
}
