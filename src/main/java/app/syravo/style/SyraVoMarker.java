package app.syravo.style;

/**
 * Type of the syravoInfo slot of the organism style families; PlaceholderStyle.secondVariant fills it. Declares no members.
 */
public interface SyraVoMarker {
}
