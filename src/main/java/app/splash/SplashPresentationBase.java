/*
 * An abstract Action subtype with no members of its own; only subclasses construct it.
 */
package app.splash;

import com.obnomex.feature.splash.presentation.Action;

public abstract class SplashPresentationBase extends Action {
   protected SplashPresentationBase() {
      super();
   }
}
