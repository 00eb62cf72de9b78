/*
 * Twelve attribute resource ids in ascending order; new ids must stay sorted, as Android's
 * styled-attribute lookup requires of such arrays.
 */
package app.ui.attrs;

public abstract class ThemeAttributes {
    public static final int[] attributeIds = new int[]{
            16842948, 16842987, 16842993, 2130969190, 2130969191, 2130969192, 2130969193,
            2130969194, 2130969732, 2130970246, 2130970383, 2130970398
    };
}
