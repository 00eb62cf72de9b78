/*
 * Three shared static arrays of five, one and one ids. Arrays are mutable, so any change to an
 * entry is seen by every user.
 */
package app.ui.state;

// Attribute id arrays of styleable declarations.
public abstract class StyleableAttrs {
    public static final int[] attrsMain = {
            16842755, 2130968578, 2130969032, 2130969033, 2130970506
    };
    public static final int[] attrsSecondary = {
            2130970040
    };
    public static final int[] attrsTertiary = {
            2130969282
    };
}
