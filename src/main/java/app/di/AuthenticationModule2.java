/*
 * Toothpick module that binds authentication and form interfaces to concrete classes: the account
 * config, the password and email validators, ListMapper to the login form submission use case, and
 * the throwable mapper.
 */
package app.di;

import app.account.AccountConfig;

import com.obnomex.component.account.domain.exception.ThrowableMapper;

import form.domain.usecase.ListMapper;

import form.domain.validator.EmailValidator;
import form.domain.validator.PasswordValidator;

import com.obnomex.component.account.domain.exception.ThrowableMapperImpl;
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl;
import com.obnomex.feature.authentication.presentation.common.config.AccountConfigImpl;
import com.obnomex.feature.form.domain.validator.DefaultEmailValidator;
import com.obnomex.feature.form.domain.validator.DefaultPasswordValidator;

import toothpick.config.Module;

public final class AuthenticationModule2 extends Module {

    public AuthenticationModule2() {
        bind(AccountConfig.class).to(AccountConfigImpl.class);
        bind(PasswordValidator.class).to(DefaultPasswordValidator.class);
        bind(EmailValidator.class).to(DefaultEmailValidator.class);
        bind(ListMapper.class).to(SubmitLoginFormUseCaseImpl.class);
        // Only this binding is marked singleton here, so one ThrowableMapperImpl is shared within
        // the scope that installs this module.
        bind(ThrowableMapper.class).to(ThrowableMapperImpl.class).singleton();
    }
}
