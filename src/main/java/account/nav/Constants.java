/*
 * Exposes one shared ConstantsCompanion, created with a null argument, as static defaults.
 */
package account.nav;

public abstract class Constants {
    public static final ConstantsCompanion defaults = new ConstantsCompanion(null);
}
