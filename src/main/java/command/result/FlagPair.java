/*
 * Holds two booleans, hasSample and hasStart, fixed once by the constructor.
 */
package command.result;

public final class FlagPair {
    public final boolean hasSample;

    public final boolean hasStart;

    public FlagPair(boolean sample, boolean start) {
        this.hasSample = sample;
        this.hasStart = start;
    }
}
