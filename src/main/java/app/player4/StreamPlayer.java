package app.player4;

/**
 * Adds no members beyond those inherited from BlockProvider.
 */
public interface StreamPlayer extends BlockProvider {

}
