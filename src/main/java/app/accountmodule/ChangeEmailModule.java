/*
 * Toothpick module for the change-email flow that maps four interfaces to their default
 * implementations; the bindings only apply once the module is installed in a scope that injects
 * these types.
 */
package app.accountmodule;

import changeemail.ChangeEmailFormFactory;
import changeemail.ChangeEmailResourceProvider;
import changeemail.ChangeEmailVerificationFormFactory;

import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailFormFactory;
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailResourceProvider;
import com.obnomex.feature.accountmanagement.data.changeemail.DefaultChangeEmailVerificationFormFactory;
import com.obnomex.feature.accountmanagement.domain.usecase.DefaultSubmitEmailVerificationCodeFormUseCase;

import form.domain.usecase.SubmitEmailVerificationCodeFormUseCase;

import toothpick.config.Module;

public final class ChangeEmailModule extends Module {

    public ChangeEmailModule() {
        // singleton() makes the scope hand out one shared instance of each of these three
        // providers and factories for as long as the scope lives.
        bind(ChangeEmailResourceProvider.class).to(DefaultChangeEmailResourceProvider.class).singleton();
        bind(ChangeEmailFormFactory.class).to(DefaultChangeEmailFormFactory.class).singleton();
        bind(ChangeEmailVerificationFormFactory.class).to(DefaultChangeEmailVerificationFormFactory.class).singleton();
        // Left unscoped, so each injection of the submit use case gets a fresh
        // DefaultSubmitEmailVerificationCodeFormUseCase.
        bind(SubmitEmailVerificationCodeFormUseCase.class).to(DefaultSubmitEmailVerificationCodeFormUseCase.class);
    }
}
