package app.epg.grid;

import app.layout.SlotRenderer;

/**
 * Holds singleton instances of composable lambdas.
 */
public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    /**
     * Built once when the class loads, and shared by every use of lambda1.
     */
    public static final b0.b lambda1 = new b0.b(
            581145693,
            false,
            new SlotRenderer(3)
    );
}
