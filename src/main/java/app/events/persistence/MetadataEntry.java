/*
 * Immutable name and value pair for one metadata row of a stored event.
 */
package app.events.persistence;

public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
