/*
 * Adapts a callback so each invocation passes it the float captured at construction; the incoming
 * argument is only cast to Number, which throws if it is not one.
 */
package ui.tvcontrols;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FloatCallbackAdapter implements Function1 {
    public final Function1 $callback;
    public final float $value;

    public FloatCallbackAdapter(Function1 $callback, float $value) {
        this.$callback = $callback;
        this.$value = $value;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Number) p1).floatValue();
        this.$callback.invoke(Float.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
