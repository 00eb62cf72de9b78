package app.callaction;

public final class ScrollHolder {

    /**
     * The holder is final and creates its entries once, together with the holder itself.
     */
    public final e0.z_2 entries = new e0.z_2();
}
