package app.privania;

import app.glass.PrivaNia;

/**
 * The PrivaNia entry of the default theme. PrivaNia declares no members, so one stateless
 * instance fills the slot.
 */
public final class PrivaNiaStyle implements PrivaNia {
    public static final PrivaNiaStyle INSTANCE = new PrivaNiaStyle();
}
