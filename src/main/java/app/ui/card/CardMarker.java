package app.ui.card;

/**
 * Type of the card slot of the organism style families; PlaceholderStyle.firstVariant fills it. Declares no members.
 */
public interface CardMarker {
}
