package tracks;

/**
 * What the track chooser hands its selection and close events to; its one implementer,
 * PlayerStateHolder, only carries the chooser's screen.
 */
public interface TrackListener {
}
