// Stand-in for the IAB Open Measurement SDK (OM SDK, under its app-renamed package; not served by any
// registry here): the ad player's state, sent with the "playerStateChange" media event.
package omidmedia;

public enum PlayerState {
    MINIMIZED("minimized"),
    COLLAPSED("collapsed"),
    NORMAL("normal"),
    EXPANDED("expanded"),
    FULLSCREEN("fullscreen");

    private final String state;

    PlayerState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return state;
    }
}
