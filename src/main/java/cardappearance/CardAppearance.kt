package cardappearance

/**
 * How a square card is drawn, beside its data. The TV MimeRel template builds it with no arguments
 * and no caller reads a member, so it carries none.
 */
class CardAppearance
