/*
 * Toothpick module that makes injections of LandingConfig resolve to LandingConfigImpl.
 */
package landing.config

import app.handlers.LandingConfig
import com.obnomex.feature.landing.presentation.LandingConfigImpl
import toothpick.config.Module

class LandingConfigModule : Module() {
    init {
        bind(LandingConfig::class.java).to(LandingConfigImpl::class.java)
    }
}
