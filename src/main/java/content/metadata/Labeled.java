/*
 * Contract for objects that expose a label string.
 */
package content.metadata;

public interface Labeled {
    String getLabel();
}
