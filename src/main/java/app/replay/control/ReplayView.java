package app.replay.control;

import android.net.Uri;
import android.widget.ImageView;

/**
 * Contract the replay control drives: visibility, reset, texts, image, progress and the click and
 * countdown listeners.
 */
public interface ReplayView {
    void hide();

    void reset();

    void setCaptionText(String captionText);

    void setClicksListener(PlaybackIssue listener);

    void setCountdownListener(UserAccountUrlProvider listener);

    void setExtraTitleText(String titleText);

    void setImage(Uri mediaUri, String label);

    void setProgress(long position, long duration);

    void setTitleText(String titleText);

    void show();

    ImageView getMainImage();
}
