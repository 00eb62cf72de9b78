/*
 * Toothpick module binding BundleConfig to ApplaunchBundleConfig, shared as one instance per
 * scope.
 */
package injection;

import com.obnomex.component.bundle.inject.ApplaunchBundleConfig;

public final class ApplaunchBundleModule extends toothpick.config.Module {
    public ApplaunchBundleModule() {
        bind(BundleConfig.class).to(ApplaunchBundleConfig.class).singleton();
    }
}
