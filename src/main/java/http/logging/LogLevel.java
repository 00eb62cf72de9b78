/*
 * Five named levels, with ordinals following declaration order from All to None.
 */
package http.logging;

public enum LogLevel {
    All,
    Headers,
    Body,
    Info,
    None;

    LogLevel() {
    }
}
