/*
 * Declares a callback with no arguments and no result, run through execute.
 */
package app.target;

public interface ClickCallback {
    void execute();
}
