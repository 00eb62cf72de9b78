package app.secondaryactions;

import app.layout7.ActionResult;

import com.obnomex.plugin.secondary.actions.delegate.TvDefaultLegacySecondaryActionMenuDelegate;

import toothpick.config.Module;

public final class SecondaryActionsModule extends Module {
   public SecondaryActionsModule() {
      // One shared delegate instance answers every ActionResult injection in this scope.
      this.bind(ActionResult.class).to(TvDefaultLegacySecondaryActionMenuDelegate.class).singleton();
   }
}
