/*
 * Declares three no-argument lifecycle callbacks: start, stop and destroy.
 */
package app.fade;

public interface PlaybackLifecycle {
    void onStart();

    void onStop();

    void onDestroy();
}
