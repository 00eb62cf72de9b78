/*
 * Holds a single final reference to a DispatchEntry.
 */
package flow.animation;

public final class DraggableStateHolder {

    public final DispatchEntry state;

    public DraggableStateHolder(final DispatchEntry state) {
        this.state = state;
    }
}
