/*
 * Marks refresh commands so they can act as splash view model effects.
 */
package app.splash;

public interface RefreshCommand extends com.obnomex.feature.splash.presentation.SplashViewModel.Effect {
}
