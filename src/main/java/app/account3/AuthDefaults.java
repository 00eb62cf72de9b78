/*
 * Holds a single BlockProvider, built with a null argument when the class loads.
 */
package app.account3;

public abstract class AuthDefaults {

    public static final BlockProvider defaults = new BlockProvider(null);
}
