/*
 * Contract for objects that expose a description string.
 */
package content.metadata;

public interface Described {
    String getDescription();
}
