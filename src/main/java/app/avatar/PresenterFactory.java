/*
 * Single-method contract that builds a ComposableResult inside a given composition.
 */
package app.avatar;

import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;


public interface PresenterFactory {
    ComposableResult createPresenter(Composer composer);
}
