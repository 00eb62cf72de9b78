/*
 * Keeps a single static BrileBexConverter, created with a null argument.
 */
package app.account.navigation;

public abstract class BrileBexHolder {
    public static final BrileBexConverter converter = new BrileBexConverter(null);
}
