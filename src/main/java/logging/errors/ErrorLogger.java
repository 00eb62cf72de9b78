/*
 * Callback contract for reporting a throwable together with a string tag.
 */
package logging.errors;

public interface ErrorLogger {
    public void logError(String tag, Throwable throwable);
}
