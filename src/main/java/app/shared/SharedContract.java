package app.shared;

/**
 * The on-screen controls of a playing control: whether they are shown, whether they may be shown
 * or hidden now, showing and hiding them (animated or not), and the user activity that keeps them
 * up.
 */
public interface SharedContract extends app.fade.PlayerKeyHandler {
    void onUserActivity();

    boolean areControlsVisible();

    boolean canShowControls();

    boolean canHideControls();

    void showControls(boolean animate);

    void hideControls(boolean animate);
}
