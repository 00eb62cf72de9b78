/*
 * Provides a single shared Component instance through the static INSTANCE field.
 */
package app.util2;

import shared.Component;

public final class SharedInstance implements Component {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
