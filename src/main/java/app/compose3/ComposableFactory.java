/*
 * Contract for code that builds a ComposableResult from the current Composer.
 */
package app.compose3;


import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;

public interface ComposableFactory {
    ComposableResult create(Composer composer);
}
