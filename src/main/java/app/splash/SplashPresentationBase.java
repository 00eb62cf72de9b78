package app.splash;

import com.obnomex.feature.splash.presentation.Effect;

/**
 * Base for splash effects. It always passes null to the Effect constructor.
 */
public abstract class SplashPresentationBase extends Effect {
   protected SplashPresentationBase() {
      super(null);
   }
}
