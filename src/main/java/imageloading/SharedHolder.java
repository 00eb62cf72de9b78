/*
 * Global ImageLoader slot that stays null until code assigns instance.
 */
package imageloading;

public final class SharedHolder {
    public static ImageLoader instance;
    public static final SharedHolder defaultInstance = new SharedHolder();
}
