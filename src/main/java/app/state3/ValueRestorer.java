/*
 * Declares two callbacks for a restored value: one with composable content and a composer, one
 * without.
 */
package app.state3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public interface ValueRestorer
{
    void restoreWith(Object anyRestored, ComposableLambdaImpl content, Composer composer, int changed);

    void onRestored(Object anyRestored);
}
