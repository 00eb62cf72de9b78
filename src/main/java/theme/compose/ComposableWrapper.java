/*
 * Holds one ComposableLambda in a final field, set once through the constructor.
 */
package theme.compose;

import androidx.compose.runtime.internal.ComposableLambda;


public final class ComposableWrapper {
    public final ComposableLambda content;

    public ComposableWrapper(ComposableLambda composableLambda) {
        this.content = composableLambda;
    }
}
