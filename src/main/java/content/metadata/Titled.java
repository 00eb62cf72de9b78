/*
 * Contract for objects that expose a title and a subtitle.
 */
package content.metadata;

public interface Titled {
    String getTitle();

    String getSubtitle();
}
