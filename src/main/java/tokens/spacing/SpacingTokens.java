package tokens.spacing;

import app.dimens.ComposableResult;
import androidx.compose.runtime.Composer;

/**
 * Supplies the vertical spacing style, worked out with the caller's composer.
 */
public interface SpacingTokens {
    ComposableResult get(Composer composer);
}
