/*
 * Base ComposableResult whose subclasses produce a result through handle, given a Composer.
 */
package app.handler;


import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;

public abstract class AbstractHandler implements ComposableResult {
    public abstract Object handle(Composer composer);
}
