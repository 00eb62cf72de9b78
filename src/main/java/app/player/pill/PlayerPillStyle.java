package app.player.pill;

import app.compose5.PlayerPill;

/**
 * The player pill entry of the default theme. PlayerPill declares no members, so one stateless
 * instance fills the slot.
 */
public final class PlayerPillStyle implements PlayerPill {
    public static final PlayerPillStyle INSTANCE = new PlayerPillStyle();
}
