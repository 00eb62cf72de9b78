package data.holder;

import listener.Listener;

/**
 * Empty implementation of {@link Listener}.
 */
public final class EmptyListener implements Listener {

}
