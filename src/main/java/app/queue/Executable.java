/*
 * Single-method task that runs an action with no arguments and no result.
 */
package app.queue;

public interface Executable {

    void execute();
}
