package app.billing2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Error callbacks that ignore the error.
 */
public final class NoOpHandler implements Function1 {

    /**
     * The four instances differ only in arity, and every branch ignores the error and returns
     * Unit.INSTANCE, so they all behave alike.
     */
    public static final NoOpHandler ONE = new NoOpHandler(0);
    public static final NoOpHandler TWO = new NoOpHandler(1);
    public static final NoOpHandler THREE = new NoOpHandler(2);

    public static final NoOpHandler FOUR = new NoOpHandler(3);

    public final int arity;

    public NoOpHandler(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (arity) {
            case 0: { // ONE
                // The cast throws ClassCastException for a non-Throwable value; null passes.
                Throwable error = (Throwable) value;
                return Unit.INSTANCE;
            }
            case 1: { // TWO
                Throwable error = (Throwable) value;
                return Unit.INSTANCE;
            }
            case 2: { // THREE
                Throwable error = (Throwable) value;
                return Unit.INSTANCE;
            }
            default: { // FOUR
                Throwable error = (Throwable) value;
                return Unit.INSTANCE;
            }
        }
    }
}
