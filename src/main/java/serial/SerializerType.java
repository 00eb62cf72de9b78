/*
 * Subtype of SerializerBase that adds no members of its own.
 */
package serial;

public interface SerializerType extends SerializerBase {
}
