/*
 * Toothpick module whose constructor binds ParentalControlResourceProvider to
 * DefaultParentalControlResourceProvider, so a scope that installs it resolves that interface to
 * this class.
 */
package parentalcontrol2;

import com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlResourceProvider;

import parentalcontrol.ParentalControlResourceProvider;
import toothpick.config.Module;

public final class ParentalControlModule extends Module {
    public ParentalControlModule() {
        bind(ParentalControlResourceProvider.class).to(DefaultParentalControlResourceProvider.class);
    }
}
