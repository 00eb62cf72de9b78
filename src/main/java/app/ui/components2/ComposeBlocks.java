/*
 * Holds a singleton and a composable lambda built once when the class loads, wrapping a
 * PremiumComposableLambda and exposed as headerComposable.
 */
package app.ui.components2;


import layout.blocks.PremiumComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposeBlocks {
    public static final ComposeBlocks INSTANCE = new ComposeBlocks();
    /**
     * Static final, so every caller shares this one lambda instance.
     */
    public static final ComposableLambdaImpl headerComposable;

    static {
        PremiumComposableLambda composableLambda = new PremiumComposableLambda(5);
        headerComposable = new ComposableLambdaImpl(-1502640103, false, composableLambda);
        new ComposableLambdaImpl(1979327754, false, new PremiumComposableLambda(6));
    }
}
