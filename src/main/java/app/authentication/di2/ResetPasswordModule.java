/*
 * Wires the reset-password screen into a Toothpick scope. ScopedListener resolves to the
 * reset-password form repository, and the resource provider and form factory resolve to their
 * default implementations.
 */
package app.authentication.di2;

import com.obnomex.feature.authentication.data.resetpassword.DefaultResetPasswordFormFactory;
import com.obnomex.feature.authentication.data.resetpassword.DefaultResetPasswordResourceProvider;
import com.obnomex.feature.authentication.data.resetpassword.ResetPasswordFormRepositoryImpl;
import core.contract.ScopedListener;
import com.obnomex.feature.authentication.data.resetpassword.ResetPasswordFormFactory;
import com.obnomex.feature.authentication.data.resetpassword.ResetPasswordResourceProvider;
import toothpick.config.Module;

public final class ResetPasswordModule extends Module {
  public ResetPasswordModule() {
    bind(ScopedListener.class).to(ResetPasswordFormRepositoryImpl.class);
    bind(ResetPasswordResourceProvider.class)
        .to(DefaultResetPasswordResourceProvider.class);
    // Only the form factory is marked singleton, so one factory instance serves the installing
    // scope.
    bind(ResetPasswordFormFactory.class).to(DefaultResetPasswordFormFactory.class).singleton();
  }
}
