/*
 * Holds two fixed composable lambdas that are created once when the class loads and shared by
 * every caller.
 */
package app.layout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Composable lambda singletons backed by {@link SlotRenderer}.
 */
public final class LayoutStores {

    public static final LayoutStores INSTANCE = new LayoutStores();

    /**
     * Each lambda gets a fixed key, is marked not tracked, and is backed by a SlotRenderer whose
     * constructor argument, 0 or 1, selects its behaviour.
     */
    public static final ComposableLambdaImpl primaryStore = new ComposableLambdaImpl(-794371683, false, new SlotRenderer(0));

    public static final ComposableLambdaImpl secondaryStore = new ComposableLambdaImpl(626418620, false, new SlotRenderer(1));
}
