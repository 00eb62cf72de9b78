/*
 * Creates composable lambdas once, in a static initializer, and shares them through static fields;
 * each wraps a SerializerFactory body chosen by a small integer.
 */
package ui.tvcontrols;

import serializers.SerializerFactory;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;


public final class ComposableSingletons {
    public static final ComposableLambda contentPrimary;
    public static final ComposableLambda contentSecondary;
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();

    static {
        // Each lambda is created untracked (false) with a fixed key, so every composition sees the
        // same instance.
        SerializerFactory render = new SerializerFactory(10);
        contentPrimary = new ComposableLambdaImpl(81100007, false, render);
        SerializerFactory render2 = new SerializerFactory(11);
        contentSecondary = new ComposableLambdaImpl(-489105601, false, render2);
        SerializerFactory render3 = new SerializerFactory(12);
        new ComposableLambdaImpl(-1952406277, false, render3);
    }
}
