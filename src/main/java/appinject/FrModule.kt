package appinject

import app.selection.SetPredicate
import fr.m6.m6replay.common.consent.SixPlaySyravoEligibilityProvider
import toothpick.config.Module

/**
 * Installed by the concrete application, before the app's modules, so its bindings take the place of their
 * defaults (Toothpick keeps a key's first binding): the syravo eligibility is the application's own rule (the
 * provider that reads the partner offer codes), where DidomiConsentModule's default accepts no one.
 */
class FrModule : Module() {
    init {
        bind(SetPredicate::class.java).to(SixPlaySyravoEligibilityProvider::class.java)
    }
}
