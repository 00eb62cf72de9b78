package style;

import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;

/**
 * Supplies the alert view style, worked out with the caller's composer.
 */
public interface AlertStyleSource {
    ComposableResult current(Composer composer);
}
