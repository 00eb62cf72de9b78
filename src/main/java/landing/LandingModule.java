/*
 * Toothpick module binding LandingResourceProvider to AndroidLandingResourceProvider, so injecting
 * the interface yields that implementation.
 */
package landing;

import app.handlers.LandingResourceProvider;

import com.obnomex.feature.landing.presentation.tv.AndroidLandingResourceProvider;

import toothpick.config.Module;

public final class LandingModule extends Module {
    public LandingModule() {
        bind(LandingResourceProvider.class).to(AndroidLandingResourceProvider.class);
    }
}
