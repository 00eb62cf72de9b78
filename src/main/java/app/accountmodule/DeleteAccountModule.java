/*
 * Toothpick module for account deletion that maps the resource provider and the submit-form use
 * case to their default implementations; neither binding is scoped, so every injection creates a
 * new instance.
 */
package app.accountmodule;

import deleteaccount.DeleteAccountResourceProvider;

import com.obnomex.feature.accountmanagement.data.deleteaccount.DefaultDeleteAccountResourceProvider;
import com.obnomex.feature.accountmanagement.data.deleteaccount.form.DefaultSubmitDeleteAccountFormUseCase;

import form.domain.usecase.SubmitDeleteAccountFormUseCase;

import toothpick.config.Module;

public final class DeleteAccountModule extends Module {
    public DeleteAccountModule() {
        bind(DeleteAccountResourceProvider.class).to(DefaultDeleteAccountResourceProvider.class);
        bind(SubmitDeleteAccountFormUseCase.class).to(DefaultSubmitDeleteAccountFormUseCase.class);
    }
}
