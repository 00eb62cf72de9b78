/*
 * Toothpick module that supplies the upsell strings provider for injection.
 */
package calvavel;

import com.obnomex.feature.alsalor.presentation.tv.strings.CalvaVelStringsResourceProvider;

import toothpick.config.Module;
import com.obnomex.feature.alsalor.domain.tv.provider.UpsellTvStringsProvider;

public final class CalvaVelModule extends Module {
    /**
     * Bindings are registered in the constructor, so creating the module and installing it in a
     * scope is enough.
     */
    public CalvaVelModule() {
        // Requests for UpsellTvStringsProvider resolve to CalvaVelStringsResourceProvider.
        bind(UpsellTvStringsProvider.class).to(CalvaVelStringsResourceProvider.class);
    }
}
