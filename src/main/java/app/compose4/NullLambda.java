/*
 * A shared, stateless Function0 whose invoke always returns null.
 */
package app.compose4;

public final class NullLambda implements kotlin.jvm.functions.Function0 {
    public static final NullLambda INSTANCE = new NullLambda();

    @Override
    public final Object invoke() {
        return null;
    }
}
