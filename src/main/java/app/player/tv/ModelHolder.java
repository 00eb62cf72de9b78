package app.player.tv;

/**
 * Wraps one TrackChooserView; the field is final and never reassigned.
 */
public final class ModelHolder {
    public final TrackChooserView model;

    public ModelHolder(TrackChooserView model) {
        this.model = model;
    }
}
