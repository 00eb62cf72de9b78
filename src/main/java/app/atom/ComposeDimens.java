package app.atom;

/**
 * Static holder; DefaultSpacing is fixed at 4 when the class loads.
 */
public abstract class ComposeDimens {
    public static final float DefaultSpacing;

    static {
        a1.f_2 baseValue = a1.g_2.b;
        DefaultSpacing = 4;
        new y.k0_2(1.0f, 50.0f, Float.valueOf(0.001f));
    }
}
