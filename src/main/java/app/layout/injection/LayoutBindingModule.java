/*
 * A Toothpick module that wires four layout dependencies to fixed implementations when it is
 * installed into a scope.
 */
package app.layout.injection;

import app.layout5.HandleBackgroundActionsUseCase;
import app.layout5.HandleLayoutRedirectionActionForRevokeDeviceUseCase;
import app.layout5.TargetFilter;

import com.obnomex.component.layout.presentation.provider.OptionalLabelResourceProvider;

import com.obnomex.component.layout.presentation.provider.DefaultOptionalLabelResourceProvider;
import com.obnomex.component.layout.presentation.tv.inject.TvTargetFilter;
import com.obnomex.shared.common.feature.layout.HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl;
import com.obnomex.shared.common.feature.layout.NoOpHandleBackgroundActionsUseCase;

import toothpick.config.Module;

public final class LayoutBindingModule extends Module {

    /**
     * Bindings are registered in the constructor, so creating the module is enough. singleton()
     * makes each binding hand out one shared instance within the scope the module is installed in.
     */
    public LayoutBindingModule() {
        bind(HandleLayoutRedirectionActionForRevokeDeviceUseCase.class).to(HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl.class).singleton();
        bind(HandleBackgroundActionsUseCase.class).to(NoOpHandleBackgroundActionsUseCase.class).singleton();
        bind(OptionalLabelResourceProvider.class).to(DefaultOptionalLabelResourceProvider.class).singleton();
        // Any TargetFilter injected from this scope is the TV variant.
        bind(TargetFilter.class).to(TvTargetFilter.class).singleton();
    }
}
