package app.ui.card2;

import mimerel.MimeRel;

/**
 * The mimeRel entry of the default theme. MimeRel declares no members, so one stateless instance
 * fills the slot.
 */
public final class CardStyle implements MimeRel {
    public static final CardStyle INSTANCE = new CardStyle();
}
