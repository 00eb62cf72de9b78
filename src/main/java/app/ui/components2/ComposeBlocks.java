package app.ui.components2;

import b0.b;

import layout.blocks.PremiumComposableLambda;

public final class ComposeBlocks {
    public static final ComposeBlocks INSTANCE = new ComposeBlocks();
    /**
     * Built once in the static initializer and shared by every caller.
     */
    public static final b headerComposable;

    static {
        PremiumComposableLambda composableLambda = new PremiumComposableLambda(5);
        headerComposable = new b(-1502640103, false, composableLambda);
        new b(1979327754, false, new PremiumComposableLambda(6));
    }
}
