/*
 * Forwards each seek progress value from the seek bar straight to the wrapped model's side
 * progress.
 */
package app.player.tv;

public final class ModelHolder implements seekbar.OnSeekListener {
    public final TrackChooserView model;

    public ModelHolder(TrackChooserView model) {
        this.model = model;
    }

    @Override
    public void onSeek(float progress) {
        model.setSideProgress(progress);
    }
}
