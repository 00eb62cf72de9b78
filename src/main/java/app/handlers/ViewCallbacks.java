package app.handlers;

/**
 * Lifecycle hooks for resume, pause and destroy.
 */
public interface ViewCallbacks {

    void onResume();

    void onPause();

    void onDestroy();
}
