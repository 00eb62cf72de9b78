/*
 * Declares one method, execute, whose result is an untyped Object.
 */
package task.api;

public interface Task2 {
    Object execute();
}
