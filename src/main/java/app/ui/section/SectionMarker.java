package app.ui.section;

/**
 * Type of the showTime slot of the organism style families; PlaceholderStyle.eighthVariant fills it. Declares no members.
 */
public interface SectionMarker {
}
