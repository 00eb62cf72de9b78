/*
 * Immutable pair of nullable and mutable booleans, set once at construction.
 */
package types;

public final class Flags {
    public final boolean nullable;
    public final boolean mutable;

    public Flags(boolean nullable, boolean mutable) {
        this.nullable = nullable;
        this.mutable = mutable;
    }
}
