package navigation.click;

/**
 * Holds one shared PlaybackIssue instance, built with a null argument at class load.
 */
public abstract class Defaults {

    public static final PlaybackIssue instance = new PlaybackIssue(null);
}
