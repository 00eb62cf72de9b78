/*
 * Toothpick module that binds three navigation interfaces to their TV implementations, so
 * injections in its scope get the TV variants.
 */
package tvnavigation;

import com.obnomex.component.navigation.presentation.NoLoadedAppDestinationPlugin;
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidDestinationFactory;
import com.obnomex.shared.tv.feature.layout.presentation.TvAndroidLoadedAppDestinationProvider;

import com.obnomex.component.navigation.presentation.AndroidDestinationFactory;
import com.obnomex.component.navigation.presentation.LoadedAppDestinationPlugin;
import com.obnomex.component.navigation.presentation.LoadedAppDestinationProvider;

import toothpick.config.Module;

public final class TvNavigationModule extends Module {
    public TvNavigationModule() {
        // The plugin and provider bindings are unscoped, so each injection gets a new instance.
        bind(LoadedAppDestinationPlugin.class).to(NoLoadedAppDestinationPlugin.class);
        // singleton makes one factory instance shared across the scope where this module is
        // installed.
        bind(AndroidDestinationFactory.class).to(TvAndroidDestinationFactory.class).singleton();
        bind(LoadedAppDestinationProvider.class).to(TvAndroidLoadedAppDestinationProvider.class);
    }
}
