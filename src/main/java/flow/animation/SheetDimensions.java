package flow.animation;

public abstract class SheetDimensions {

    public static final float defaultElevation;

    static {
        a1.f_2 companion = a1.g_2.b;
        // The default elevation is a fixed 16.
        defaultElevation = 16;
    }
}
