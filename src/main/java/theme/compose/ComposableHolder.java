/*
 * Wraps one ComposableLambda in a final field that only the constructor sets.
 */
package theme.compose;

import androidx.compose.runtime.internal.ComposableLambda;


public final class ComposableHolder {
    public final ComposableLambda content;

    public ComposableHolder(ComposableLambda composableLambda) {
        this.content = composableLambda;
    }
}
