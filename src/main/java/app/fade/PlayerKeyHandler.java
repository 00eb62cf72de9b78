/*
 * Declares a key-handling player component: it takes key events, a ControlState sink and pause,
 * resume, reset and detach calls, and creates its View from two MediaPlayerImpl values.
 */
package app.fade;

import android.view.KeyEvent;
import android.view.View;

import app.player.control2.ControlState;

import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl;

public interface PlayerKeyHandler {
    void detach();

    boolean dispatchKeyEvent(KeyEvent keyEvent);

    void setKeyEventSink(ControlState controlState);

    boolean onKeyDown(KeyEvent keyEvent);

    View createView(MediaPlayerImpl mediaPlayerImpl, MediaPlayerImpl mediaPlayerImpl2);

    void onPause();

    void onResume();

    void reset();
}
