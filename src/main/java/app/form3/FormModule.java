/*
 * Toothpick module that binds the form resource contract and the gender resource contract to their
 * default provider implementations.
 */
package app.form3;

import com.obnomex.feature.form.data.provider.GenderEnumResourceProvider;
import com.obnomex.feature.form.presentation.provider.DefaultFormResourceProvider;

import form.mapping.GenderResourceContract;

import formresource.FormResourceContract;

import toothpick.config.Module;

/**
 * Form 기능 모듈.
 * 
 * Form 관련 의존성 제공.
 */
public final class FormModule extends Module {

    public FormModule() {
        // singleton() makes the injector reuse one provider instance for every injection of the
        // contract.
        bind(FormResourceContract.class).to(DefaultFormResourceProvider.class).singleton();

        // Gender string id mapping.
        bind(GenderResourceContract.class).to(GenderEnumResourceProvider.class).singleton();
    }
}
