/*
 * Implements FirebaseApp's background-state listener for a stored app; onBackgroundStateChanged
 * has an empty body, so state changes trigger nothing here.
 */
package app.firebase;

import com.google.firebase.FirebaseApp;

/**
 * FirebaseApp 백그라운드 상태 변경 리스너.
 *
 * @see FirebaseApp.BackgroundStateChangeListener
 */
public final class BackgroundStateListener implements FirebaseApp.BackgroundStateChangeListener {

    public final FirebaseApp app;

    public BackgroundStateListener(FirebaseApp app) {
        this.app = app;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
    }
}
