/*
 * Three public one-element int arrays; the first two hold the same value.
 */
package lanvador;

public abstract class AttributeIds {
    public static final int[] attrsPrimary = new int[]{16842755};
    public static final int[] attrsSecondary = new int[]{16842755};
    public static final int[] attrsTertiary = new int[]{2130969045};
}
