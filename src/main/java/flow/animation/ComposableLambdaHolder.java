package flow.animation;

import app.deeplink.ui.PreviewSlotLambda;

public final class ComposableLambdaHolder {

    /**
     * One shared instance; content is built once in the static initializer.
     */
    public static final ComposableLambdaHolder instance = new ComposableLambdaHolder();
    public static final b0.b content;

    static {
        final PreviewSlotLambda lambda = new PreviewSlotLambda(27);
        content = new b0.b(159003226, false, lambda);
    }
}
