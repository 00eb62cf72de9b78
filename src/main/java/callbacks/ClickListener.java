/*
 * Receives filter changes, search submissions and opened links, each as two strings.
 */
package callbacks;

public interface ClickListener {
    void onFilterChanged(String posCol, String name);
    void onSearchSubmitted(String queryText, String name);
    void onLinkOpened(String posCol, String name);
}
