/*
 * Registers a Toothpick binding that resolves AccountManagementResourceProvider to
 * DefaultAccountManagementResourceProvider; the binding is unscoped, so each injection builds a
 * new instance.
 */
package app.accountmodule;

import accountmanagement.AccountManagementResourceProvider;

import com.obnomex.feature.accountmanagement.presentation.DefaultAccountManagementResourceProvider;

import toothpick.config.Module;

public final class AccountManagementModule extends Module {

    public AccountManagementModule() {
        bind(AccountManagementResourceProvider.class).to(DefaultAccountManagementResourceProvider.class);
    }
}
