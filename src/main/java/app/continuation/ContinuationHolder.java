/*
 * Keeps one static ArgsDefaultsHolder, created when the class loads.
 */
package app.continuation;

public abstract class ContinuationHolder {
    public static final ArgsDefaultsHolder continuation = new ArgsDefaultsHolder();
}
