/*
 * Declares one method that builds a ComposableResult from the given Composer.
 */
package factory.api;

import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;


public interface ComposableFactory {
    ComposableResult create(Composer composer);
}
