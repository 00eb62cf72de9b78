package app.ui.provider;

/**
 * Type of the panorama slot of the organism style families; PlaceholderStyle.fifthVariant fills it. Declares no members.
 */
public interface StyleProvider {
}
