/*
 * Type that adds no members to StringResourceLookup.
 */
package app.premium2;

public interface StringResourceSource extends StringResourceLookup {
}
