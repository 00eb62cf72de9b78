/*
 * Singleton holding one Compose lambda: a PreviewSlotLambda built with argument 27, wrapped
 * untracked in ComposableLambdaImpl under a fixed key.
 */
package flow.animation;

import app.deeplink.ui.PreviewSlotLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableLambdaHolder {

    public static final ComposableLambdaHolder instance = new ComposableLambdaHolder();
    public static final ComposableLambdaImpl content;

    static {
        final PreviewSlotLambda lambda = new PreviewSlotLambda(27);
        content = new ComposableLambdaImpl(159003226, false, lambda);
    }
}
