/*
 * Toothpick module that binds the Tealium parameter injector, configuration and visitor-id reset
 * storage interfaces to their implementations for any scope this module is installed in.
 */
package app.config.filter;

import analytics.tealium2.TealiumParamsInjector;
import analytics.tealium2.TealiumVisitorIdResetStorage;

import com.obnomex.plugin.tealium.DefaultTealiumParamsInjector;
import com.obnomex.plugin.tealium.SharedPreferencesTealiumVisitorIdResetStorage;
import com.obnomex.plugin.tealium.inject.TealiumConfigImpl;

public final class TealiumModule extends toothpick.config.Module {
    public TealiumModule() {

        // Not marked singleton, unlike the two bindings below.
        bind(TealiumParamsInjector.class).to(DefaultTealiumParamsInjector.class);

        // Marked singleton, so a single instance is shared within the scope.
        bind(TealiumConfig.class)
                .to(TealiumConfigImpl.class)
                .singleton();
        bind(TealiumVisitorIdResetStorage.class)
                .to(SharedPreferencesTealiumVisitorIdResetStorage.class)
                .singleton();
    }
}
