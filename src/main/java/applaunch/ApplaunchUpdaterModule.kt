/*
 * Tells Toothpick to supply DefaultGetApplaunchUpdaterConfigUseCase wherever
 * GetApplaunchUpdaterConfigUseCase is injected.
 */
package applaunch

import applaunch.GetApplaunchUpdaterConfigUseCase
import com.obnomex.plugin.updater.applaunch.domain.usecase.DefaultGetApplaunchUpdaterConfigUseCase
import toothpick.config.Module

class ApplaunchUpdaterModule : Module() {
    init {
        // The binding is registered when the module is constructed, before it is installed.
        bind(GetApplaunchUpdaterConfigUseCase::class.java).to(DefaultGetApplaunchUpdaterConfigUseCase::class.java)
    }
}
