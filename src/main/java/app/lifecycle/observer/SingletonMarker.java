/*
 * Class with a single shared instance whose only behaviour is returning a fixed toString value.
 */
package app.lifecycle.observer;

public final class SingletonMarker {
    @Override
    public final String toString() {
        return "J4.k";
    }

    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
