package app.callback2;

/**
 * A player component the media player keeps one instance of per class: initialize() builds its
 * player the first time the component is asked for.
 */
public interface BlockLayout {
    void initialize();
}
