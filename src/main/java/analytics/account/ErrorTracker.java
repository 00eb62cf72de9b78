/*
 * Declares callbacks for a flow's start, cancel, failures and exceptions.
 */
package analytics.account;

public interface ErrorTracker {
    void trackCancel();

    void trackException(String message, Throwable throwable);

    void trackStart();

    void trackFailure(String message, Throwable throwable);
}
