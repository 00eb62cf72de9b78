/*
 * Supplies a ComposableResult built with the given Compose Composer.
 */
package app.ui.bigbutton;


import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;

public interface ComposableProvider {

	ComposableResult createPresenter(Composer composer);

}
