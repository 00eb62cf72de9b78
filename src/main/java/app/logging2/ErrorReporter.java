/*
 * Receives lifecycle start and stop signals, errors with their throwables, and named events with
 * data.
 */
package app.logging2;

public interface ErrorReporter {

    void onStarted();

    void onStopped();

    void reportError(String errorMessage, Throwable throwable);

    void reportEvent(String eventName, String eventData);
}
