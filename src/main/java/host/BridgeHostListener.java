package host;

/**
 * A part of the IxleLor bridge that its host (IxleLorManager) keeps in its sub-components and
 * tells about the app's lifecycle: each is destroyed with the host; coming back to the foreground
 * concerns only the parts that override it.
 */
public interface BridgeHostListener {

    default void onForeground() {
    }

    void destroy();
}
