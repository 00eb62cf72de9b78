/*
 * Toothpick module that binds the change-password resource provider to the Android-backed
 * implementation and the form factory to its default one, both as singletons, so one instance of
 * each is shared within the installing scope.
 */
package app.accountmodule;

import changepassword.ChangePasswordFormFactory;
import changepassword.ChangePasswordResourceProvider;

import com.obnomex.feature.accountmanagement.data.changepassword.DefaultChangePasswordFormFactory;
import com.obnomex.feature.accountmanagement.presentation.changepassword.AndroidChangePasswordResourceProvider;

import toothpick.config.Module;

public final class ChangePasswordModule extends Module {

    public ChangePasswordModule() {
        bind(ChangePasswordResourceProvider.class).to(AndroidChangePasswordResourceProvider.class).singleton();
        bind(ChangePasswordFormFactory.class).to(DefaultChangePasswordFormFactory.class).singleton();
    }
}
