/*
 * Contract for a replay view. Callers show, hide or reset it, set its title, extra title, caption
 * and image, push playback progress, attach click and countdown listeners, and reach its main
 * ImageView.
 */
package app.replay.control;

import android.net.Uri;
import android.widget.ImageView;

import replayend.ReplayClicksListener;
import replayend.ReplayCountdownListener;

public interface ReplayView {
    void hide();

    void reset();

    void setCaptionText(String captionText);

    void setClicksListener(ReplayClicksListener listener);

    void setCountdownListener(ReplayCountdownListener listener);

    void setExtraTitleText(String titleText);

    void setImage(Uri mediaUri, String label);

    void setProgress(long position, long duration);

    void setTitleText(String titleText);

    void show();

    ImageView getMainImage();
}
