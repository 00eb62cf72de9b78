/*
 * Type that adds no members to TextProvider.
 */
package app.premium2;

public interface TextSource extends TextProvider {
}
