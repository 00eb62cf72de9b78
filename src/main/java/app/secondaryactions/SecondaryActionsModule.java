package app.secondaryactions;

import layout.LegacySecondaryActionMenuDelegate;

import com.obnomex.plugin.secondary.actions.delegate.TvDefaultLegacySecondaryActionMenuDelegate;

import toothpick.config.Module;

public final class SecondaryActionsModule extends Module {
   public SecondaryActionsModule() {
      // One shared delegate instance answers every LegacySecondaryActionMenuDelegate injection in this scope.
      this.bind(LegacySecondaryActionMenuDelegate.class).to(TvDefaultLegacySecondaryActionMenuDelegate.class).singleton();
   }
}
