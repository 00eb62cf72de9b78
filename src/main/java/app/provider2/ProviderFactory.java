/*
 * Supplies one of three values from get(), chosen by the int passed at construction.
 */
package app.provider2;

import com.obnomex.feature.catalog.presentation.feature.pelmemex.PelmeMexDefaults;

import command.result.SplashTaskResult;

import form.domain.usecase.FormSubmitState;

import rxfunctions.ReferrerProvider;

public final class ProviderFactory implements ReferrerProvider {
    public final int type;

    public ProviderFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object get() {
        // The type picks which value this provider supplies
        switch (type) {
            // Type 0 returns the shared PelmeMexDefaults singleton. Type 1 builds a new
            // FormSubmitState.Success on every call, and any other type builds a new
            // SplashTaskResult on every call, so only type 0 hands out the same object twice.
            case 0:
                return PelmeMexDefaults.INSTANCE;
            case 1:
                return new FormSubmitState.Success(null, 1, null);
            default:
                return new SplashTaskResult(true, true, null, 4, null);
        }
    }
}
