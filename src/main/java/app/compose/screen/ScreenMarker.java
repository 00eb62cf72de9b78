package app.compose.screen;

/**
 * Type of the hero slot of the organism style families; PlaceholderStyle.thirdVariant fills it. Declares no members.
 */
public interface ScreenMarker {
}
