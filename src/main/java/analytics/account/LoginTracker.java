/*
 * Declares callbacks for a named event value and an error message.
 */
package analytics.account;

public interface LoginTracker {
    void trackEvent(String name, String value);

    void trackError2(String message);
}
