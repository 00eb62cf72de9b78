/*
 * Supplies the screen's texts and formats a given string.
 */
package app.premium2;

public interface TextProvider {
    String format(String str);
    String getButtonLabel();
    String getLegalText();
    String getSubtitle();
    String getTitle();
}
