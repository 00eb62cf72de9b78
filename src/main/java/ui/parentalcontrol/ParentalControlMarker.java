package ui.parentalcontrol;

/**
 * Type of the parentalControlInfo slot of the organism style families; PlaceholderStyle.sixthVariant fills it. Declares no members.
 */
public interface ParentalControlMarker {
}
