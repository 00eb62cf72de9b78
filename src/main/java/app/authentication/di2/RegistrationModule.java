/*
 * Toothpick module whose single binding makes FormDslSource resolve to the registration form
 * repository.
 */
package app.authentication.di2;

import app.account2.FormDslSource;
import com.obnomex.feature.authentication.data.register.RegistrationFormRepositoryImpl;
import toothpick.config.Module;

public final class RegistrationModule extends Module {
  public RegistrationModule() {
    bind(FormDslSource.class).to(RegistrationFormRepositoryImpl.class);
  }
}
