/*
 * Builds one ComposableLambdaImpl around SlotRenderer(3) once, when the class initialises, and
 * exposes it statically so every use shares that single instance.
 */
package app.epg.grid;

import app.layout.SlotRenderer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds singleton instances of composable lambdas.
 */
public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(581145693, false, new SlotRenderer(3));
}
