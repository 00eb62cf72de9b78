/*
 * A single no-argument callback whose run method performs an action and returns nothing.
 */
package app.analytics.presented;

public interface ActionCallback {
    void run();
}
