package player;

import java.util.HashMap;
import java.util.Map;

/**
 * The overlay SDK's player states. value is the name sent over the bridge ("state" extra);
 * BY_VALUE finds a state from it.
 */
public enum PlayerState {
    PLAYING("playing"),
    PAUSED("paused"),
    BUFFERING("buffering"),
    STOPPED("stopped");

    public static final Map<String, PlayerState> BY_VALUE = new HashMap<>();

    static {
        for (PlayerState state : values()) {
            BY_VALUE.put(state.value, state);
        }
    }

    public final String value;

    PlayerState(String value) {
        this.value = value;
    }
}
