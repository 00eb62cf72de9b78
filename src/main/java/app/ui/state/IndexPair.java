/*
 * Mutable pair of indices, both set to -1 until they are assigned.
 */
package app.ui.state;

public final class IndexPair {
    public int endIndex = -1;
    public int startIndex = -1;
}
