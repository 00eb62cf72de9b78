/*
 * Toothpick module for registration: each bind maps an interface to the class the scope
 * instantiates when that interface is requested.
 */
package auth.register;

import provider.RegisterStringProvider;

import form.domain.usecase.FieldListMapper;

import com.obnomex.feature.authentication.domain.register.usecase.SubmitRegistrationFormUseCaseImpl;
import com.obnomex.feature.authentication.presentation.register.DefaultRegisterResourceProvider;
import com.obnomex.feature.form.presentation.provider.AndroidRegisterStringProvider;

import toothpick.config.Module;

public final class RegisterModule extends Module {

    public RegisterModule() {
        bind(RegisterStringProvider.class).to(AndroidRegisterStringProvider.class);

        bind(RegisterResourceProvider.class).to(DefaultRegisterResourceProvider.class);

        // Requests for FieldListMapper resolve to SubmitRegistrationFormUseCaseImpl, so that class
        // has to be assignable to FieldListMapper.
        bind(FieldListMapper.class)
                .to(SubmitRegistrationFormUseCaseImpl.class);
    }
}
