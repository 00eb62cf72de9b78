package screen.state;

import app.player4.BlockProvider;

/**
 * Adds no members of its own: it only marks a BlockProvider as screen state.
 */
public interface ScreenState extends BlockProvider {
}
