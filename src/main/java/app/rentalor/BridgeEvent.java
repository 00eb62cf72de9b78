/*
 * Enumerates the named events passed over the web bridge. Each constant carries its dotted wire
 * name, and the enum offers lookup from that name back to the constant.
 */
package app.rentalor;

import java.util.EnumSet;
import java.util.HashMap;

public enum BridgeEvent {
    /* player events */
    STAGE_CLICKED("stage.clicked"),
    STAGE_SWIPED("stage.swipe"),
    STAGE_TOUCH_START("stage.touchstart"),
    STAGE_TOUCH_MOVE("stage.touchmove"),
    STAGE_TOUCH_END("stage.touchend"),
    STAGE_TOUCH_CANCEL("stage.touchcancel"),

    PLAYER_METADATA("player.metadata"),
    PLAYER_TIME("player.time"),
    PLAYER_SPEED("player.speed"),
    PLAYER_STATE("player.state"),
    PLAYER_TRACKS("player.tracks"),
    PLAYER_VOLUME("player.volume"),
    PLAYER_MUTE("player.mute"),
    PLAYER_VIDEO_SCALE("player.videoscale"),

    /* bridge state */
    BRIDGE_READY("bridge.ready"),

    /* app events */
    APP_LOADING("app.loading"),
    APP_READY("app.ready"),
    APP_ERROR("app.error"),
    APP_STATUS("app.status"),
    APP_KEEPALIVE("app.keepalive"),
    APP_DEVICEINFO("app.deviceinfo"),
    APP_DEEPLINK("app.deeplink"),
    APP_LANGUAGE("app.language"),
    APP_CONFIG("app.config"),
    APP_KEY_EVENT("app.keyevent"),
    APP_FOCUS("app.focus"),
    APP_UNFOCUS("app.unfocus"),
    APP_HAPTICS("app.haptics");

    public final String event;

    /**
     * Keyed by wire name, so BY_NAME.get("player.time") returns PLAYER_TIME, and an unknown name
     * returns null.
     */
    public static final HashMap<String, BridgeEvent> BY_NAME = new HashMap<>();

    static {
        // Enum constants are created before this block runs, so allOf sees each one. toString
        // returns event, which makes the wire name the key.
        for (BridgeEvent e: EnumSet.allOf(BridgeEvent.class))
            BY_NAME.put(e.toString(), e);
    }

    private BridgeEvent(final String text) {
        this.event = text;
    }

    /**
     * Returns the wire name rather than the constant name, and BY_NAME relies on this.
     */
    @Override
    public String toString() {
        return event;
    }
}
