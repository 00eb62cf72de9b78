package theme.compose;

import lambda.ComposableLambda;

/**
 * Immutable wrapper for a single composable lambda, fixed at construction.
 */
public final class ComposableWrapper {
    public final ComposableLambda content;

    public ComposableWrapper(ComposableLambda composableLambda) {
        this.content = composableLambda;
    }
}
